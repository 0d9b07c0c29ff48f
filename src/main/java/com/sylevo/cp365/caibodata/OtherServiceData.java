/*
 * Holds a service options answer as a code, a message and a DataEntity with four lists: doctor
 * services, other services, titles and nurse duties. Doctor services nest child entries. Doctor,
 * child, other and title entries each carry a public boolean field with no accessor, which is read
 * and written directly and starts as false. The other fields are private and read only through
 * getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getDoctorServiceData; the public flags are the choices made on screen.
 */
public class OtherServiceData {

    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<DoctorEntity> doctor;
        private List<OtherEntity> other;
        private List<TitleEntity> title;
        /**
         * NurseDutyEntity is declared on OtherServiceData, not inside DataEntity, so it is named
         * OtherServiceData.NurseDutyEntity while its sibling lists use types such as
         * OtherServiceData.DataEntity.DoctorEntity.
         */
        private List<NurseDutyEntity> nurseDuty;

        public List<DoctorEntity> getDoctor() {
            return doctor;
        }

        public List<OtherEntity> getOther() {
            return other;
        }

        public List<TitleEntity> getTitle() {
            return title;
        }

        public List<NurseDutyEntity> getNurseDuty() {
            return nurseDuty;
        }

        public static class DoctorEntity {

            private String code;
            private String name;
            /**
             * Independent of the children's isChildPriceCheck flags; nothing here keeps a parent
             * and its children in step, so code that sets one has to set the others itself.
             */
            public boolean isCheckPrice;
            private List<ChildEntity> child;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<ChildEntity> getChild() {
                return child;
            }

            public static class ChildEntity {

                private String code;
                private String name;
                public boolean isChildPriceCheck;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class OtherEntity {

            private String code;
            private String name;
            private String descrip;
            private String experience;
            private String price;
            /**
             * Each OtherEntity keeps its own flag, so several can be true at once unless the
             * caller clears the rest.
             */
            public boolean isCheck;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getExperience() {
                return experience;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class TitleEntity {

            private String title_code;
            private String title_name;
            public boolean isCheck;

            public String getTitle_code() {
                return title_code;
            }

            public String getTitle_name() {
                return title_name;
            }
        }
    }

    public static class NurseDutyEntity {

        private String code;
        private String vale;

        public String getCode() {
            return code;
        }

        public String getVale() {
            return vale;
        }
    }
}
