/*
 * Gson holder for one payment record, with every field a string; the amount key fills planAmount.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("payment_id")
    public String paymentId;
    @SerializedName("plan_name")
    public String planName;
    @SerializedName("payment_date")
    public String paymentDate;
    @SerializedName("amount")
    public String planAmount;
    @SerializedName("currency_code")
    public String paymentCurrency;
    @SerializedName("payment_gateway")
    public String paymentGateway;

}
