/*
 * Holds the department answer as a tree. The top list is the first level, and each Department's
 * child list uses the same type, so nesting can go to any depth.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getDepartmentData: the hospital departments, each with its sub-departments.
 */
public class DepartmentData {

    private String code;
    private String message;
    private List<Department> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Department> getData() {
        return data;
    }

    public static class Department {

        private String id;
        private String name;
        /**
         * Has the same type as its parent, so walking the tree needs recursion or a stack. It
         * stays null for a leaf that has no child list.
         */
        private List<Department> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Department> getChild() {
            return child;
        }
    }
}
