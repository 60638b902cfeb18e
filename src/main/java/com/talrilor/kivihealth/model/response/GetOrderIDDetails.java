package com.talrilor.kivihealth.model.response;

/**
 * The payment order the server opened. Maps the keys "id" and "notes" by field name; id is what
 * the checkout is opened with.
 */
public class GetOrderIDDetails {
    /**
     * The keys come from the field names, so renaming a field stops it being filled.
     */
    private String id;
    private GetOrderIDNotes notes;

    public String getId() {
        return id;
    }

    public GetOrderIDNotes getNotes() {
        return notes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(GetOrderIDNotes notes) {
        this.notes = notes;
    }
}
