// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: collects a popup's options and
// hands them to the popup it shows.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, destroyOnDismiss, shadowBg = true;
        private View atView;

        /**
         * The context is dropped in this stub, while XPopup's Builder keeps it for the popups it
         * builds itself.
         */
        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            shadowBg = shadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(dismissOnTouchOutside, dismissOnBackPressed, destroyOnDismiss, shadowBg, atView);
            return popup;
        }
    }
}
