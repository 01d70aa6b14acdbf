/*
 * Binds R.layout.layout_patient_basic_info, rooted at a RelativeLayout, to thirty-two final
 * fields: fifteen title/value TextView pairs, an ImageView named ivEdit and a nested ScrollView
 * named scrollview. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * each child by its snake-case R.id in a fixed alphabetical order, then either returns a binding
 * that holds every child or throws for the first absent ID. Instances exist only through bind, so
 * every field is non-null once a caller holds one.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

/**
 * Holds references only; it sets no text and keeps no other state, so filling the value views is
 * left to whoever holds the binding.
 */
public final class LayoutPatientBasicInfoBinding implements ViewBinding {
    /**
     * The private root, which getRoot returns typed as RelativeLayout. It is a different view from
     * the scrollview field, which bind finds below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each item comes as a Title and Value pair of TextViews, such as addressTitle and
     * addressValue, and each member of a pair has its own ID, so either one can make bind fail on
     * its own.
     */
    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final TextView birthdayTitle;

    @NonNull
    public final TextView birthdayValue;

    /**
     * contactPhone, contactRelation and contact are three separate pairs with six distinct IDs.
     * Removing any one of those six views from the layout makes bind throw.
     */
    @NonNull
    public final TextView contactPhoneTitle;

    @NonNull
    public final TextView contactPhoneValue;

    @NonNull
    public final TextView contactRelationTitle;

    @NonNull
    public final TextView contactRelationValue;

    @NonNull
    public final TextView contactTitle;

    @NonNull
    public final TextView contactValue;

    @NonNull
    public final TextView identityCardTitle;

    @NonNull
    public final TextView identityCardValue;

    /**
     * ivEdit is the only ImageView in this binding. Its ID iv_edit sorts between
     * identity_card_value and mail_title, so that is where bind checks it.
     */
    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView mailTitle;

    @NonNull
    public final TextView mailValue;

    @NonNull
    public final TextView medicalInsuranceTitle;

    @NonNull
    public final TextView medicalInsuranceValue;

    /**
     * scrollview is a ScrollView found by R.id.scrollview like any other child, not the root. Code
     * that needs the outer container should use getRoot, which is a RelativeLayout.
     */
    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView securityInsuranceTitle;

    @NonNull
    public final TextView securityInsuranceValue;

    /**
     * The tv-prefixed pairs come from IDs such as tv_company_title, and the prefix stays in the
     * field name as tvCompanyTitle.
     */
    @NonNull
    public final TextView tvCompanyTitle;

    @NonNull
    public final TextView tvCompanyValue;

    @NonNull
    public final TextView tvInternalNumberTitle;

    @NonNull
    public final TextView tvInternalNumberValue;

    @NonNull
    public final TextView tvMaritalStatusTitle;

    @NonNull
    public final TextView tvMaritalStatusValue;

    @NonNull
    public final TextView tvNationTitle;

    @NonNull
    public final TextView tvNationValue;

    @NonNull
    public final TextView tvPhoneNumTitle;

    @NonNull
    public final TextView tvPhoneNumValue;

    @NonNull
    public final TextView tvPositionTitle;

    @NonNull
    public final TextView tvPositionValue;

    /**
     * Private and called only from bind, after all thirty-two lookups succeed. The parameters
     * follow the same alphabetical order as the lookups, with rootView first.
     */
    private LayoutPatientBasicInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTitle,
            @NonNull TextView addressValue, @NonNull TextView birthdayTitle, @NonNull TextView birthdayValue,
            @NonNull TextView contactPhoneTitle, @NonNull TextView contactPhoneValue,
            @NonNull TextView contactRelationTitle, @NonNull TextView contactRelationValue,
            @NonNull TextView contactTitle, @NonNull TextView contactValue, @NonNull TextView identityCardTitle,
            @NonNull TextView identityCardValue, @NonNull ImageView ivEdit, @NonNull TextView mailTitle,
            @NonNull TextView mailValue, @NonNull TextView medicalInsuranceTitle,
            @NonNull TextView medicalInsuranceValue, @NonNull ScrollView scrollview,
            @NonNull TextView securityInsuranceTitle, @NonNull TextView securityInsuranceValue,
            @NonNull TextView tvCompanyTitle, @NonNull TextView tvCompanyValue,
            @NonNull TextView tvInternalNumberTitle, @NonNull TextView tvInternalNumberValue,
            @NonNull TextView tvMaritalStatusTitle, @NonNull TextView tvMaritalStatusValue,
            @NonNull TextView tvNationTitle, @NonNull TextView tvNationValue, @NonNull TextView tvPhoneNumTitle,
            @NonNull TextView tvPhoneNumValue, @NonNull TextView tvPositionTitle, @NonNull TextView tvPositionValue) {
        this.rootView = rootView;
        this.addressTitle = addressTitle;
        this.addressValue = addressValue;
        this.birthdayTitle = birthdayTitle;
        this.birthdayValue = birthdayValue;
        this.contactPhoneTitle = contactPhoneTitle;
        this.contactPhoneValue = contactPhoneValue;
        this.contactRelationTitle = contactRelationTitle;
        this.contactRelationValue = contactRelationValue;
        this.contactTitle = contactTitle;
        this.contactValue = contactValue;
        this.identityCardTitle = identityCardTitle;
        this.identityCardValue = identityCardValue;
        this.ivEdit = ivEdit;
        this.mailTitle = mailTitle;
        this.mailValue = mailValue;
        this.medicalInsuranceTitle = medicalInsuranceTitle;
        this.medicalInsuranceValue = medicalInsuranceValue;
        this.scrollview = scrollview;
        this.securityInsuranceTitle = securityInsuranceTitle;
        this.securityInsuranceValue = securityInsuranceValue;
        this.tvCompanyTitle = tvCompanyTitle;
        this.tvCompanyValue = tvCompanyValue;
        this.tvInternalNumberTitle = tvInternalNumberTitle;
        this.tvInternalNumberValue = tvInternalNumberValue;
        this.tvMaritalStatusTitle = tvMaritalStatusTitle;
        this.tvMaritalStatusValue = tvMaritalStatusValue;
        this.tvNationTitle = tvNationTitle;
        this.tvNationValue = tvNationValue;
        this.tvPhoneNumTitle = tvPhoneNumTitle;
        this.tvPhoneNumValue = tvPhoneNumValue;
        this.tvPositionTitle = tvPositionTitle;
        this.tvPositionValue = tvPositionValue;
    }

    /**
     * Returns the RelativeLayout that bind received, so layout params or visibility set on it
     * apply to the whole block of fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is inflated with no parent-derived layout
     * params and is not attached anywhere.
     */
    @NonNull
    public static LayoutPatientBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. With
     * false, parent may be null and only affects layout params.
     */
    @NonNull
    public static LayoutPatientBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the RelativeLayout root itself and not
        // the parent. Attaching is then done by the explicit addView.
        View root = inflater.inflate(R.layout.layout_patient_basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout with all thirty-two IDs below it. Otherwise the call ends
     * in ClassCastException or NullPointerException instead of returning.
     */
    @NonNull
    public static LayoutPatientBasicInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
        int id;
        // id is overwritten before each lookup, so after any break it still names the view that
        // was missing; the label and the String local of the same name do not clash in Java.
        missingId: {
            // The lookup order here decides which ID is reported. If address_value and
            // tv_position_value were both missing, only address_value would appear in the message.
            id = R.id.address_title;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.address_value;
            TextView addressValue = ViewBindings.findChildViewById(rootView, id);
            if (addressValue == null) {
                break missingId;
            }

            id = R.id.birthday_title;
            TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTitle == null) {
                break missingId;
            }

            id = R.id.birthday_value;
            TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
            if (birthdayValue == null) {
                break missingId;
            }

            id = R.id.contact_phone_title;
            TextView contactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneTitle == null) {
                break missingId;
            }

            id = R.id.contact_phone_value;
            TextView contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneValue == null) {
                break missingId;
            }

            id = R.id.contact_relation_title;
            TextView contactRelationTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactRelationTitle == null) {
                break missingId;
            }

            id = R.id.contact_relation_value;
            TextView contactRelationValue = ViewBindings.findChildViewById(rootView, id);
            if (contactRelationValue == null) {
                break missingId;
            }

            id = R.id.contact_title;
            TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactTitle == null) {
                break missingId;
            }

            id = R.id.contact_value;
            TextView contactValue = ViewBindings.findChildViewById(rootView, id);
            if (contactValue == null) {
                break missingId;
            }

            id = R.id.identity_card_title;
            TextView identityCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (identityCardTitle == null) {
                break missingId;
            }

            id = R.id.identity_card_value;
            TextView identityCardValue = ViewBindings.findChildViewById(rootView, id);
            if (identityCardValue == null) {
                break missingId;
            }

            // A missing iv_edit stops bind before mail_title is looked up, so any absent views
            // later in the order go unreported until this one exists.
            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.mail_title;
            TextView mailTitle = ViewBindings.findChildViewById(rootView, id);
            if (mailTitle == null) {
                break missingId;
            }

            id = R.id.mail_value;
            TextView mailValue = ViewBindings.findChildViewById(rootView, id);
            if (mailValue == null) {
                break missingId;
            }

            id = R.id.medical_insurance_title;
            TextView medicalInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
            if (medicalInsuranceTitle == null) {
                break missingId;
            }

            id = R.id.medical_insurance_value;
            TextView medicalInsuranceValue = ViewBindings.findChildViewById(rootView, id);
            if (medicalInsuranceValue == null) {
                break missingId;
            }

            // findChildViewById skips the view it is given, so R.id.scrollview must be on a
            // descendant; it cannot be the ID of rootView itself.
            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.security_insurance_title;
            TextView securityInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
            if (securityInsuranceTitle == null) {
                break missingId;
            }

            id = R.id.security_insurance_value;
            TextView securityInsuranceValue = ViewBindings.findChildViewById(rootView, id);
            if (securityInsuranceValue == null) {
                break missingId;
            }

            // From here on the IDs carry the tv_ prefix, and the seven remaining pairs keep
            // alternating title then value.
            id = R.id.tv_company_title;
            TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyTitle == null) {
                break missingId;
            }

            id = R.id.tv_company_value;
            TextView tvCompanyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyValue == null) {
                break missingId;
            }

            id = R.id.tv_internal_number_title;
            TextView tvInternalNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInternalNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_internal_number_value;
            TextView tvInternalNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInternalNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_marital_status_title;
            TextView tvMaritalStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaritalStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_marital_status_value;
            TextView tvMaritalStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMaritalStatusValue == null) {
                break missingId;
            }

            id = R.id.tv_nation_title;
            TextView tvNationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNationTitle == null) {
                break missingId;
            }

            id = R.id.tv_nation_value;
            TextView tvNationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNationValue == null) {
                break missingId;
            }

            id = R.id.tv_phone_num_title;
            TextView tvPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone_num_value;
            TextView tvPhoneNumValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumValue == null) {
                break missingId;
            }

            id = R.id.tv_position_title;
            TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionTitle == null) {
                break missingId;
            }

            // The last of the thirty-two lookups. Passing it means every child exists, and only
            // the root cast below can still fail.
            id = R.id.tv_position_value;
            TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionValue == null) {
                break missingId;
            }

            // The cast needs rootView to be a RelativeLayout. With another root type it throws
            // ClassCastException even though every child was found.
            return new LayoutPatientBasicInfoBinding((RelativeLayout) rootView, addressTitle, addressValue,
                    birthdayTitle, birthdayValue, contactPhoneTitle, contactPhoneValue, contactRelationTitle,
                    contactRelationValue, contactTitle, contactValue, identityCardTitle, identityCardValue, ivEdit,
                    mailTitle, mailValue, medicalInsuranceTitle, medicalInsuranceValue, scrollview, securityInsuranceTitle,
                    securityInsuranceValue, tvCompanyTitle, tvCompanyValue, tvInternalNumberTitle, tvInternalNumberValue,
                    tvMaritalStatusTitle, tvMaritalStatusValue, tvNationTitle, tvNationValue, tvPhoneNumTitle,
                    tvPhoneNumValue, tvPositionTitle, tvPositionValue);
        }
        // getResourceName gives the full package:type/entry name. If only mail_value were missing,
        // the fourteen lookups before it would pass and the message would end in id/mail_value.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
