/*
 * Holds the fields of a payment checkout request or response as plain Strings, each mapped onto a
 * snake_case JSON key by Gson's SerializedName annotation. Gson reads and writes the private
 * fields directly, while the rest of the app goes through the getter and setter pairs. No method
 * validates, converts or combines values. The fields fall into three groups: order and merchant
 * details at the top, then billing and delivery contact details, and finally merchant_param. Any
 * key missing from the JSON leaves its field null, and the getter returns that null unchanged.
 */
package com.dorrinex.dorrinex.modal.cc_avenue_data_modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutDetail {
    /**
     * Expose matters only for a Gson instance built with excludeFieldsWithoutExposeAnnotation; a
     * default Gson handles the fields through SerializedName alone. A new field therefore needs
     * both annotations to behave the same with either kind of Gson.
     */
    @Expose
    @SerializedName("access_code")
    private String accessCode;
    @Expose
    @SerializedName("merchant_id")
    private String merchantId;
    /**
     * The amount is kept as text rather than as a number, so whatever string is set or parsed
     * passes through without rounding or formatting. Any arithmetic on it needs the caller to
     * parse it first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;
    /**
     * The checksum is only carried here: nothing in this class computes it or compares it with the
     * other fields, so changing a field after setting it leaves this value as it was.
     */
    @Expose
    @SerializedName("checksum")
    private String checksum;
    /**
     * Billing fields run from here to billing_customer_notes. Renaming a Java field is harmless,
     * but the string in SerializedName must match the JSON key exactly, or the value silently
     * stays null.
     */
    @Expose
    @SerializedName("billing_customer_name")
    private String billingCustomerName;
    @Expose
    @SerializedName("billing_customer_address")
    private String billingCustomerAddress;
    @Expose
    @SerializedName("billing_customer_country")
    private String billingCustomerCountry;
    @Expose
    @SerializedName("billing_customer_state")
    private String billingCustomerState;
    @Expose
    @SerializedName("billing_customer_city")
    private String billingCustomerCity;
    @Expose
    @SerializedName("billing_customer_zipcode")
    private String billingCustomerZipcode;
    @Expose
    @SerializedName("billing_customer_telephone")
    private String billingCustomerTelephone;
    /**
     * Email exists only on the billing side; the delivery group below has no email field, so code
     * that copies billing into delivery has nowhere to put this value.
     */
    @Expose
    @SerializedName("billing_customer_email")
    private String billingCustomerEmail;
    @Expose
    @SerializedName("billing_customer_notes")
    private String billingCustomerNotes;
    /**
     * Delivery fields mirror the billing ones key for key except email, each prefixed
     * delivery_customer_ instead of billing_customer_.
     */
    @Expose
    @SerializedName("delivery_customer_name")
    private String deliveryCustomerName;
    @Expose
    @SerializedName("delivery_customer_address")
    private String deliveryCustomerAddress;
    @Expose
    @SerializedName("delivery_customer_country")
    private String deliveryCustomerCountry;
    @Expose
    @SerializedName("delivery_customer_state")
    private String deliveryCustomerState;
    @Expose
    @SerializedName("delivery_customer_city")
    private String deliveryCustomerCity;
    @Expose
    @SerializedName("delivery_customer_zipcode")
    private String deliveryCustomerZipcode;
    @Expose
    @SerializedName("delivery_customer_telephone")
    private String deliveryCustomerTelephone;
    @Expose
    @SerializedName("delivery_customer_notes")
    private String deliveryCustomerNotes;
    /**
     * merchant_param is the last serialized field; like the others it is a free-form String, and
     * no length or format rule is enforced here.
     */
    @Expose
    @SerializedName("merchant_param")
    private String merchantParam;

    /**
     * Each getter returns the stored reference with no copy and no default, so a caller must
     * handle null for any key the JSON lacked.
     */
    public String getAccessCode() {
        return accessCode;

    }

    /**
     * Setters accept null and empty strings alike. With Gson's default settings a null field is
     * left out when serialized, while an empty string is written as "".
     */
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getBillingCustomerName() {
        return billingCustomerName;
    }

    public void setBillingCustomerName(String billingCustomerName) {
        this.billingCustomerName = billingCustomerName;
    }

    public String getBillingCustomerAddress() {
        return billingCustomerAddress;
    }

    public void setBillingCustomerAddress(String billingCustomerAddress) {
        this.billingCustomerAddress = billingCustomerAddress;
    }

    public String getBillingCustomerCountry() {
        return billingCustomerCountry;
    }

    public void setBillingCustomerCountry(String billingCustomerCountry) {
        this.billingCustomerCountry = billingCustomerCountry;
    }

    public String getBillingCustomerState() {
        return billingCustomerState;
    }

    public void setBillingCustomerState(String billingCustomerState) {
        this.billingCustomerState = billingCustomerState;
    }

    public String getBillingCustomerCity() {
        return billingCustomerCity;
    }

    public void setBillingCustomerCity(String billingCustomerCity) {
        this.billingCustomerCity = billingCustomerCity;
    }

    public String getBillingCustomerZipcode() {
        return billingCustomerZipcode;
    }

    public void setBillingCustomerZipcode(String billingCustomerZipcode) {
        this.billingCustomerZipcode = billingCustomerZipcode;
    }

    public String getBillingCustomerTelephone() {
        return billingCustomerTelephone;
    }

    public void setBillingCustomerTelephone(String billingCustomerTelephone) {
        this.billingCustomerTelephone = billingCustomerTelephone;
    }

    public String getBillingCustomerEmail() {
        return billingCustomerEmail;
    }

    public void setBillingCustomerEmail(String billingCustomerEmail) {
        this.billingCustomerEmail = billingCustomerEmail;
    }

    public String getBillingCustomerNotes() {
        return billingCustomerNotes;
    }

    public void setBillingCustomerNotes(String billingCustomerNotes) {
        this.billingCustomerNotes = billingCustomerNotes;
    }

    public String getDeliveryCustomerName() {
        return deliveryCustomerName;
    }

    public void setDeliveryCustomerName(String deliveryCustomerName) {
        this.deliveryCustomerName = deliveryCustomerName;
    }

    public String getDeliveryCustomerAddress() {
        return deliveryCustomerAddress;
    }

    public void setDeliveryCustomerAddress(String deliveryCustomerAddress) {
        this.deliveryCustomerAddress = deliveryCustomerAddress;
    }

    public String getDeliveryCustomerCountry() {
        return deliveryCustomerCountry;
    }

    public void setDeliveryCustomerCountry(String deliveryCustomerCountry) {
        this.deliveryCustomerCountry = deliveryCustomerCountry;
    }

    public String getDeliveryCustomerState() {
        return deliveryCustomerState;
    }

    public void setDeliveryCustomerState(String deliveryCustomerState) {
        this.deliveryCustomerState = deliveryCustomerState;
    }

    public String getDeliveryCustomerCity() {
        return deliveryCustomerCity;
    }

    public void setDeliveryCustomerCity(String deliveryCustomerCity) {
        this.deliveryCustomerCity = deliveryCustomerCity;
    }

    public String getDeliveryCustomerZipcode() {
        return deliveryCustomerZipcode;
    }

    public void setDeliveryCustomerZipcode(String deliveryCustomerZipcode) {
        this.deliveryCustomerZipcode = deliveryCustomerZipcode;
    }

    public String getDeliveryCustomerTelephone() {
        return deliveryCustomerTelephone;
    }

    public void setDeliveryCustomerTelephone(String deliveryCustomerTelephone) {
        this.deliveryCustomerTelephone = deliveryCustomerTelephone;
    }

    public String getDeliveryCustomerNotes() {
        return deliveryCustomerNotes;
    }

    public void setDeliveryCustomerNotes(String deliveryCustomerNotes) {
        this.deliveryCustomerNotes = deliveryCustomerNotes;
    }

    public String getMerchantParam() {
        return merchantParam;
    }

    public void setMerchantParam(String merchantParam) {
        this.merchantParam = merchantParam;
    }

}
