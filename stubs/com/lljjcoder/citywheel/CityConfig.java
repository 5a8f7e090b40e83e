// Replacement for the CityPickerView library (com.lljjcoder), written for this project from its
// callers.
package com.lljjcoder.citywheel;

/**
 * How a CityPickerView looks and what it offers: built with CityConfig.Builder. Colours are
 * "#RRGGBB" strings, text sizes sp, the line height px.
 */
public class CityConfig {

    /** How many levels the picker shows: province; province and city; province, city and district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final Builder mBuilder;

    private CityConfig(Builder builder) {
        mBuilder = builder;
    }

    public String getTitle() {
        return mBuilder.title;
    }

    public int getTitleTextSize() {
        return mBuilder.titleTextSize;
    }

    public String getTitleTextColor() {
        return mBuilder.titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return mBuilder.titleBackgroundColor;
    }

    public String getConfirmText() {
        return mBuilder.confirmText;
    }

    public String getConfirmTextColor() {
        return mBuilder.confirmTextColor;
    }

    public int getConfirmTextSize() {
        return mBuilder.confirmTextSize;
    }

    public String getCancelText() {
        return mBuilder.cancelText;
    }

    public String getCancelTextColor() {
        return mBuilder.cancelTextColor;
    }

    public int getCancelTextSize() {
        return mBuilder.cancelTextSize;
    }

    public WheelType getWheelType() {
        return mBuilder.wheelType;
    }

    public boolean isShowBackground() {
        return mBuilder.showBackground;
    }

    public int getVisibleItems() {
        return mBuilder.visibleItems;
    }

    public String getDefaultProvinceName() {
        return mBuilder.province;
    }

    public String getDefaultCityName() {
        return mBuilder.city;
    }

    public int getCustomItemLayout() {
        return mBuilder.customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return mBuilder.customItemTextViewId;
    }

    public String getLineColor() {
        return mBuilder.lineColor;
    }

    public int getLineHeight() {
        return mBuilder.lineHeight;
    }

    public boolean isShowGAT() {
        return mBuilder.showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private int titleTextSize = 18;
        private String titleTextColor = "#585858";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmText = "确定";
        private String confirmTextColor = "#0000FF";
        private int confirmTextSize = 16;
        private String cancelText = "取消";
        private String cancelTextColor = "#0000FF";
        private int cancelTextSize = 16;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private int visibleItems = 5;
        private String province;
        private String city;
        private int customItemLayout;
        private int customItemTextViewId;
        private String lineColor = "#C7C7C7";
        private int lineHeight = 1;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder confirmTextSize(int size) {
            this.confirmTextSize = size;
            return this;
        }

        public Builder cancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder cancelTextSize(int size) {
            this.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            this.wheelType = type;
            return this;
        }

        /** Whether the screen behind the picker is dimmed. */
        public Builder showBackground(boolean show) {
            this.showBackground = show;
            return this;
        }

        /** How many rows each list shows at once. */
        public Builder visibleItemsCount(int count) {
            this.visibleItems = count;
            return this;
        }

        /** The province selected when the picker opens, by name, e.g. "江苏省". */
        public Builder province(String name) {
            this.province = name;
            return this;
        }

        /** The city selected when the picker opens, by name, e.g. "扬州市". */
        public Builder city(String name) {
            this.city = name;
            return this;
        }

        /** Wheels that wrap around; this picker shows plain lists, which do not wrap. */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        /** Wheels that wrap around; this picker shows plain lists, which do not wrap. */
        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        /** Wheels that wrap around; this picker shows plain lists, which do not wrap. */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        /** Layout of one row; its text goes into the TextView given by setCustomItemTextViewId. */
        public Builder setCustomItemLayout(int layoutId) {
            this.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int viewId) {
            this.customItemTextViewId = viewId;
            return this;
        }

        /** Shading of the wheel's edges; this picker shows plain lists, which have none. */
        public Builder drawShadows(boolean draw) {
            return this;
        }

        /** Colour of the lines between rows. */
        public Builder setLineColor(String color) {
            this.lineColor = color;
            return this;
        }

        /** Height of the lines between rows, in px. */
        public Builder setLineHeigh(int height) {
            this.lineHeight = height;
            return this;
        }

        /** Whether Hong Kong, Macao and Taiwan are offered too. */
        public Builder setShowGAT(boolean show) {
            this.showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
