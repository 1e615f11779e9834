/*
 * Static accessors that keep session values as strings through Preference, each under a fixed key,
 * using the context from Utils.getContext(). Each value has a save, get and clear method. Save
 * skips null and empty input, get falls back to a default, and clear writes that default back only
 * when the stored value differs from it. hasPayPassword differs: its default is "true" and its
 * setter accepts an empty string.
 */
package com.misaza.zhongnengpower.utils;

import android.util.Log;

public class Storage {
    public static void saveToken(String token){
        // Null or empty input is ignored, so saveToken can never blank a stored token; only
        // clearToken does that.
        if(token != null && !"".equals(token)) {
            Preference.saveStringPreferences(Utils.getContext(), "token", token);
        }
    }

    public static String getToken(){
        return Preference.getStringPreferences(Utils.getContext(), "token", "");
    }

    public static void clearToken(){
        // An unset key reads as "", so clearing a key that is already empty writes nothing.
        if (!getToken().equals(""))
        Preference.saveStringPreferences(Utils.getContext(), "token", "");
    }

    public static void saveUserId(String userId){
        if(userId != null && !"".equals(userId)) {
            Preference.saveStringPreferences(Utils.getContext(), "userId", userId);
        }
    }

    public static String getUserId(){
        // The value is read twice, once for the debug log and once for the return.
        Log.d("userId", Preference.getStringPreferences(Utils.getContext(), "userId", ""));
        return Preference.getStringPreferences(Utils.getContext(), "userId", "");
    }

    public static void clearUserId(){
        if (!getUserId().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "userId", "");
    }

    public static void saveHeadUrl(String headUrl){
        if(headUrl != null && !"".equals(headUrl)) {
            Preference.saveStringPreferences(Utils.getContext(), "headUrl", headUrl);
        }
    }

    public static String getHeadUrl(){
        Log.d("headUrl", Preference.getStringPreferences(Utils.getContext(), "headUrl", ""));
        return Preference.getStringPreferences(Utils.getContext(), "headUrl", "");
    }

    public static void clearHeadUrl(){
        if (!getHeadUrl().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "headUrl", "");
    }

    public static void saveWithdrawalExtra(String withdrawalExtra){
        if(withdrawalExtra != null && !"".equals(withdrawalExtra)) {
            Preference.saveStringPreferences(Utils.getContext(), "withdrawalExtra", withdrawalExtra);
        }
    }

    public static String getWithdrawalExtra(){
        // The log tag here is "headUrl", so these lines appear together with getHeadUrl's entries
        // when logs are filtered by tag.
        Log.d("headUrl", Preference.getStringPreferences(Utils.getContext(), "withdrawalExtra", ""));
        return Preference.getStringPreferences(Utils.getContext(), "withdrawalExtra", "");
    }

    public static void clearWithdrawalExtra(){
        if (!getWithdrawalExtra().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "withdrawalExtra", "");
    }

    public static void saveWithdrawalRate(String withdrawalRate){
        // The rate is kept exactly as the caller's string, with no parsing or range check.
        if(withdrawalRate != null && !"".equals(withdrawalRate)) {
            Preference.saveStringPreferences(Utils.getContext(), "withdrawalRate", withdrawalRate);
        }
    }

    public static String getWithdrawalRate(){
        Log.d("headUrl", Preference.getStringPreferences(Utils.getContext(), "withdrawalRate", ""));
        return Preference.getStringPreferences(Utils.getContext(), "withdrawalRate", "");
    }

    public static void clearWithdrawalRate(){
        if (!getWithdrawalRate().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "withdrawalRate", "");
    }



    public static void saveAddress(String address){
        if(address != null && !"".equals(address)) {
            Preference.saveStringPreferences(Utils.getContext(), "address", address);
        }
    }

    public static String getAddress(){
        Log.d("address", Preference.getStringPreferences(Utils.getContext(), "address", ""));
        return Preference.getStringPreferences(Utils.getContext(), "address", "");
    }

    public static void clearAddress(){
        if (!getAddress().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "address", "");
    }

    public static void savePassword(String password){
        // Same rule as the token: an empty input leaves the previous password in place.
        if(password != null && !"".equals(password)) {
            Preference.saveStringPreferences(Utils.getContext(), "password", password);
        }
    }

    public static String getPassword(){
        // getToken, getPassword and getRCToken are the getters that do not log their value.
        return Preference.getStringPreferences(Utils.getContext(), "password", "");
    }

    public static void clearPassword(){
        if (!getPassword().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "password", "");
    }

    public static void savePhone(String phone){
        if(phone != null && !"".equals(phone)) {
            Preference.saveStringPreferences(Utils.getContext(), "phone", phone);
        }
    }

    public static String getPhone(){
        Log.d("phone", Preference.getStringPreferences(Utils.getContext(), "phone", ""));
        return Preference.getStringPreferences(Utils.getContext(), "phone", "");
    }

    public static void clearPhone(){
        if (!getPhone().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "phone", "");
    }

    public static void saveHasPayPassword(String hasPayPassword){
        // Only null is rejected here. An empty string can be stored, and getHasPayPassword then
        // returns "" instead of its default.
        if(hasPayPassword != null) {
            Preference.saveStringPreferences(Utils.getContext(), "hasPayPassword", hasPayPassword);
        }
    }

    public static String getHasPayPassword(){
        Log.d("hasPayPassword", Preference.getStringPreferences(Utils.getContext(), "hasPayPassword", "true") + "");
        // An unset key reads as "true", so a missing value and an explicit "true" look the same to
        // callers.
        return Preference.getStringPreferences(Utils.getContext(), "hasPayPassword", "true");
    }

    public static void clearHasPayPassword(){
        // Reset means writing the default "true" back, not erasing. For example, a stored "false"
        // or "" is overwritten with "true", while a stored "true" causes no write.
        if (!getHasPayPassword().equals("true"))
            Preference.saveStringPreferences(Utils.getContext(), "hasPayPassword", "true");
    }

    public static void saveRealname(String realname){
        if(realname != null && !"".equals(realname)) {
            Preference.saveStringPreferences(Utils.getContext(), "realname", realname);
        }
    }

    public static String getRealname(){
        Log.d("realname", Preference.getStringPreferences(Utils.getContext(), "realname", ""));
        return Preference.getStringPreferences(Utils.getContext(), "realname", "");
    }

    public static void clearRealname(){
        if (!getRealname().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "realname", "");
    }


    public static void saveRCToken(String token){
        // "rctoken" is a separate key from "token", so saveRCToken and saveToken never overwrite
        // each other.
        if(token != null && !"".equals(token)) {
            Preference.saveStringPreferences(Utils.getContext(), "rctoken", token);
        }
    }

    public static String getRCToken(){
        return Preference.getStringPreferences(Utils.getContext(), "rctoken", "");
    }

    public static void clearRCToken(){
        if (!getRCToken().equals(""))
            Preference.saveStringPreferences(Utils.getContext(), "rctoken", "");
    }

}
