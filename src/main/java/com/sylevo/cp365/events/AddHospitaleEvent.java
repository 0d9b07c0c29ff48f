/*
 * An immutable event that pairs a hospital id with its name; both are stored exactly as passed,
 * nulls included.
 */
package com.sylevo.cp365.events;

public class AddHospitaleEvent {
    private final String hospitalId;
    private final String hospitalName;

    public AddHospitaleEvent(String hospitalId, String hospitalName) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }
}
