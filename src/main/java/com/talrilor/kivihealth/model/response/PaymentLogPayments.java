/*
 * Carries one payment record with every value, including the amount and date, kept as a String
 * exactly as received. With no annotations, Gson's default naming would match each JSON key to a
 * field name as written.
 */
package com.talrilor.kivihealth.model.response;

public class PaymentLogPayments {
    /**
     * The amount is never parsed here, so any arithmetic or formatting needs the caller to convert
     * it first.
     */
    private String amount;
    private String datetime;
    private String docid;
    private String docname;
    private String id;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDocid() {
        return docid;
    }

    public String getDocname() {
        return docname;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
