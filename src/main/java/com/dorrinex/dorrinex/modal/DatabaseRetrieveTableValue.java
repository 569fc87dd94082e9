/*
 * Holds a name and its id as a pair; the constructor takes the name first, then the id, and
 * neither has a setter.
 */
package com.dorrinex.dorrinex.modal;

public class DatabaseRetrieveTableValue {
    String valueName;
    String valueId;
    public  DatabaseRetrieveTableValue(String valueName,String valueId){
        this.valueName=valueName;
        this.valueId=valueId;

    }
    public String getValueId() {
        return valueId;
    }

    public String getValueName() {
        return valueName;
    }

}
