package com.valroto.foxcrm.lib;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

public class Validator {

    //    name validation...
    public static String isName(String name) {

        // Only an empty string is rejected; whitespace passes, and a null name throws.
        if (name.length() == 0) {
            return "Please enter name";
        }
        return null;
    }

    public static boolean isValidEmail(CharSequence target) {
        Log.d("devlog",target.toString());
        // The empty check runs second, so a null target throws in the log call before reaching it.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target.toString()).matches();
    }

    public static boolean isValidUrl(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.WEB_URL.matcher(target).matches();
    }

    public static boolean isValidPhone(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.PHONE.matcher(target).matches();
    }

    // Luhn checksum: every second digit is doubled and the digit sums must total a multiple of 10
    public  static  boolean isValidSin(String sin)
    {
        String newSin = sin.trim();
        int length = newSin.length();
        // Shorter than 9 characters after trimming fails, and so does any non-digit character;
        // longer input is still checked.
        if( length < 9 || !newSin.matches("[0-9]+") ){
            return false;
        }

        int nsum = 0;
        String[] strArr = newSin.split("");
        // split("") may or may not yield a leading empty element depending on the runtime
        if(strArr[0].length() == 0) {
            for (int i = 0; i < strArr.length; i++) {

                // Index 0 is the empty leading element, so digit positions start at 1 and even
                // indexes are the second, fourth and further digits.
                if (i != 0) {
                    int number = Integer.parseInt(strArr[i]);

                    if (i % 2 == 0) {
                        number = number * 2;
                    }
                    nsum = nsum + sumDigits(number);

                }
            }
        }
        else{
            for (int i = 0; i < strArr.length; i++) {

                int number = Integer.parseInt(strArr[i]);

                // Without the leading element, index 1 is the second digit, so (i + 1) even picks
                // the same positions as above.
                if ((i + 1) % 2 == 0) {
                    number = number * 2;
                }
                nsum = nsum + sumDigits(number);

            }

        }

        System.out.println(""+nsum);
        if (nsum % 10 == 0)
            return true;
        else
            return false;
    }

    static int sumDigits(int number)
    {
        String newNumber = String.valueOf(number);

        // Single digits return as is; a doubled digit such as 14 becomes 1 + 4 = 5.
        if(newNumber.length()==1){
            return number;
        }
        int sum = 0;
        while (number > 0) {
            int remainder = number % 10;
            sum = sum + remainder;
            number = number / 10;
        }
        return sum;
    }

}
