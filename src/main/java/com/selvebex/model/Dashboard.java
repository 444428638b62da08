/*
 * Gson holder for a user's account summary: name, email and image, the current plan and its
 * expiry, the last invoice's date, plan and amount, and past transactions.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dashboard {

    @SerializedName("name")
    public String userName;
    @SerializedName("email")
    public String userEmail;
    @SerializedName("user_image")
    public String userImage;
    @SerializedName("current_plan")
    public String currentPlan;
    @SerializedName("expires_on")
    public String expiresOn;
    @SerializedName("last_invoice_date")
    public String lastInvoiceDate;
    @SerializedName("last_invoice_plan")
    public String lastInvoicePlan;
    /**
     * Amounts and dates stay strings as sent; formatting them is left to the screen.
     */
    @SerializedName("last_invoice_amount")
    public String lastInvoiceAmount;


    /**
     * The list starts empty when transactions_list is absent.
     */
    @SerializedName("transactions_list")
    public ArrayList<Transaction> listTransaction = new ArrayList<>();

}
