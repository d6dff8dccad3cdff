/*
 * Holds one permission-name string constant inside a nested permission class.
 */
package com.daltetia.tiezhu;

public final class Manifest {
    public static final class permission {
        public static final String tiezhu = "getui.permission.GetuiService.com.daltetia.tiezhu";
    }
}
