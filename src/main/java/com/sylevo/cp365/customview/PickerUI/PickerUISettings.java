/*
 * Immutable holder for the auto-dismiss flag, copied from a Builder whose default is true, so a
 * built settings object auto-hides unless withAutoDismiss(false) was called.
 */
package com.sylevo.cp365.customview.PickerUI;

/**
 * {@link PickerUI} 的设置，用 {@link Builder} 构建。
 */
public class PickerUISettings {

    private final boolean autoDismiss;

    private PickerUISettings(Builder builder) {
        autoDismiss = builder.autoDismiss;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public static class Builder {
        private boolean autoDismiss = true;

        /**
         * 选中一项后是否自动隐藏选择器。
         */
        public Builder withAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
