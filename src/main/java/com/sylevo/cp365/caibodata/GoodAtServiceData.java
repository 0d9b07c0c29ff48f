package com.sylevo.cp365.caibodata;

/**
 * Services to pick as specialities; isSelected is 1 when picked, else 0.
 */
public class GoodAtServiceData {

    public static class DataBean {

        private int isSelected;
        private String serviceName;

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
