/*
 * User-type codes stored through SharedPrefs, plus the product id that marks a paid user.
 */
package com.dalvilio.winZipper.utility;

public class Const {
    public static int PaidUser = 2;
    public static int FreeUser = 1;
    public static int NewUser = 0;
    public static String Item_SKU_Product = "removeads";
}
