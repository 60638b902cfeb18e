/*
 * Bundles order details with a payment request id. Under default Gson naming, the camel-case field
 * is read from the key "orderDetails", not "orderdetails".
 */
package com.talrilor.kivihealth.model.response;

public class GetOrderID {

    private GetOrderIDDetails orderDetails;
    private String paymentrequestid;

    public GetOrderIDDetails getOrderDetails() {
        return orderDetails;
    }

    public String getPaymentrequestid() {
        return paymentrequestid;
    }

    public void setOrderDetails(GetOrderIDDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPaymentrequestid(String paymentrequestid) {
        this.paymentrequestid = paymentrequestid;
    }
}
