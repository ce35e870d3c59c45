/*
 * Holds one bank card's details. Fields start empty rather than null, so toString joins bank name,
 * card name and number with no separators.
 */
package com.obdavia.hospital.patient.ui.ccbc;

public class BankEntity {
    public String bankcardNumber = "";
    public String bankcardBankName = "";
    public String bankcardBandIdentificationNumber = "";
    public String bankcardCardName = "";
    public String bankcardCardType = "";

    @Override
    public String toString() {
        return bankcardBankName + bankcardCardName + bankcardNumber;
    }
}
