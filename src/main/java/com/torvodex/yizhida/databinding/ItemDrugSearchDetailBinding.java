/*
 * Gives typed access to the views of the item_drug_search_detail layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and hand the root to bind. bind finds seven
 * child views by ID, one of them a CircleImageView, and fails on the first one that is absent. The
 * returned object only holds final references for callers to fill.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemDrugSearchDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final TextView count;

    /**
     * Typed as the app's own CircleImageView. If the view found under R.id.head has another class,
     * bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CircleImageView head;

    @NonNull
    public final TextView idCard;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView notext;

    @NonNull
    public final TextView phone;

    /**
     * Private, so the only way to get an instance is through bind, with all seven children
     * present.
     */
    private ItemDrugSearchDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
            @NonNull TextView count, @NonNull CircleImageView head, @NonNull TextView idCard,
            @NonNull TextView name, @NonNull TextView notext, @NonNull TextView phone) {
        this.rootView = rootView;
        this.age = age;
        this.count = count;
        this.head = head;
        this.idCard = idCard;
        this.name = name;
        this.notext = notext;
        this.phone = phone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrugSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller must place getRoot into a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrugSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays off here so that inflate returns the new root, while a non-null parent
        // still gives it layout params.
        View root = inflater.inflate(R.layout.item_drug_search_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrugSearchDetailBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its ID for the error message.
        int id;
        // Lookups run in field order from age to phone, and the first absent view ends the block
        // with id still set to that view's ID.
        missingId: {
            id = R.id.age;
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.head;
            CircleImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.id_card;
            TextView idCard = ViewBindings.findChildViewById(rootView, id);
            if (idCard == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.notext;
            TextView notext = ViewBindings.findChildViewById(rootView, id);
            if (notext == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ItemDrugSearchDetailBinding((LinearLayout) rootView, age, count, head,
                    idCard, name, notext, phone);
        }
        // The message carries the resource name rather than the number. For example, a missing
        // phone view is reported under the name of R.id.phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
