/*
 * Names shared by the database schema and the content URIs for accounts: column constants, the
 * provider authority, and helpers that build and parse account URIs. CaiboDatabase builds its
 * accounts table from the AccountColumns constants, so renaming one also changes the SQL schema.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class CaiboContract {
    
    /**
     * Extending BaseColumns supplies _ID, which the accounts table uses as its autoincrement
     * primary key.
     */
    public interface AccountColumns extends BaseColumns {
        String USERID = "user_id";
        String NICKNAME = "nick_name";
        String USERNAME = "user_name";
        String USERMOBILE = "userMobile";
        String USERTYPE = "userType";
        String USERACCOUNTSTATUS = "userAccountStatus";
        
        String HOSPITALNAME ="hospitalName";
        String FIRSTDEPARTMENTID ="firstDepartmentId";
        String SECONDDEPARTMENTID ="secondDepartmentId";
        String FIRSTDEPARTMENTNAME ="firstDepartmentName";
        String SECONDDEPARTMENTNAME ="secondDepartmentName";
        String HOSPITAL ="hospital";
        String OVERALLHEADIMG ="overallHeadImg";
        String PROFESSIONNAME ="professionName";
        String ROLEPROFESSIONCODE ="roleProfessionCode";
        String USERPARTID ="userPartId";
        String DEPARTMENTSID ="departmentsId";
        String SKILLEDSYMPTOM ="skilledSymptom";
        String USERSTATUS ="userStatus";
        String USERIDCARDNO ="userIdCardNo";
        String TRUENAME = "true_name";
    }
    
    public static final String AUTHORITY ="com.sylevo.o2o.health_care.provider.sqlite.provider";
    
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);
    
    public static final String PATH_ACCOUNT = "accounts";
    
    public static class Accounts implements AccountColumns {
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath(PATH_ACCOUNT)
                .build();
        
        public static String getAccountId(Uri uri) {
            // Returns the second path segment, which is the id that buildAccountUri appends. For a
            // URI built with id 42, the segments are accounts and 42, so 42 is returned. A URI
            // with fewer than two segments makes get throw IndexOutOfBoundsException.
            return uri.getPathSegments().get(1);
        }
        
        public static Uri buildAccountUri(String accoutId) {
            return CONTENT_URI.buildUpon().appendPath(accoutId).build();
        }
    }
    
}
