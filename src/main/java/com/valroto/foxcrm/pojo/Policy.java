/*
 * Carries a flat set of policy fields as private members, each with a plain getter and setter and
 * no other logic: nothing is validated, converted, derived or kept in step with another field. The
 * class keeps the default no-argument constructor and Object's equals, hashCode and toString, so
 * two instances with equal fields are still unequal and print as type name and hash. Until a
 * setter runs, each int field reads 0 and each String field reads null.
 */
package com.valroto.foxcrm.pojo;

public class Policy {

    /**
     * An int with no unset marker: a record whose address book id was never set reads 0, the same
     * as one explicitly set to 0.
     */
    private int addressbookId;
    /**
     * This and the other date fields are kept as text; nothing here parses them, so their format
     * is whatever the caller stored, and any ordering or date arithmetic has to parse them outside
     * this class.
     */
    private String applicationDate;
    private String applicationNo;
    private String b2cLink;
    /**
     * Whole numbers only, within the int range; a fractional amount has to be rounded before it is
     * set.
     */
    private int faceAmount;
    /**
     * Held as text, unlike addressbookId, insuranceProviderId, policyStatusId and policyTypeId,
     * which are ints.
     */
    private String id;
    private String insuranceCompanyName;
    /**
     * The provider name and the provider id below are set separately; changing one leaves the
     * other as it was, so callers have to update both together.
     */
    private String insuranceProviderName;
    private int insuranceProviderId;
    /**
     * A numeric code separate from policyType and policyTypeId; the class links none of them.
     */
    private int insuranceType;
    private String policyAddress;
    private String policyBeneficiary;
    private String policyCell;
    private String policyClientname;
    private String policyDate;
    private String policyDob;
    private String policyEmail;
    /**
     * The gender id is text while its name sits in policyGenderName; the two are independent
     * fields and can disagree.
     */
    private String policyGenderId;
    private String policyGenderName;
    private String policyNo;
    private String policyNotes;
    /**
     * Any int is accepted; the class gives the value no meaning and checks no range.
     */
    private int policyOrApplication;
    private String policyOwnername;
    private String policyPaidOutDate;
    private String policyPaidOutNo;
    /**
     * Stored as text rather than a number, so callers must parse it before any arithmetic; null or
     * non-numeric text is accepted here.
     */
    private String policyPercentageDivision;
    private String policyPhone;
    private int policyPreExistingCondition;
    private String policyRenewalDate;
    private int policyStatusId;
    private String policyTravelDestination;
    private String policyTravelEndDate;
    private String policyTravelOrigin;
    private String policyTravelStartDate;
    /**
     * Type name as text, with its numeric id kept separately in policyTypeId.
     */
    private String policyType;
    private int policyTypeId;
    /**
     * The two premiums are independent: setPremiumMonthly(100) leaves premiumAnnually unchanged (0
     * if never set) rather than making it 1200.
     */
    private int premiumAnnually;
    private int premiumMonthly;
    private int settledOrReturned;
    /**
     * The two writing agents and agent1 are three separate text fields; none is filled from
     * another.
     */
    private String writingAgent1;
    private String writingAgent2;
    private String fleetName;
    private String policyAdditionalInfo;
    private String agent1;

    public String getB2cLink() {
        return b2cLink;
    }

    /**
     * Each setter stores the given reference as is, null included; since String is immutable,
     * later changes on the caller's side cannot alter the stored text.
     */
    public void setB2cLink(String b2cLink) {
        this.b2cLink = b2cLink;
    }

    public int getAddressbookId() {
        return addressbookId;
    }

    public void setAddressbookId(int addressbookId) {
        this.addressbookId = addressbookId;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public int getFaceAmount() {
        return faceAmount;
    }

    /**
     * No check on sign or size; a negative value is stored as given.
     */
    public void setFaceAmount(int faceAmount) {
        this.faceAmount = faceAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getInsuranceProviderName() {
        return insuranceProviderName;
    }

    public void setInsuranceProviderName(String insuranceProviderName) {
        this.insuranceProviderName = insuranceProviderName;
    }

    public int getInsuranceProviderId() {
        return insuranceProviderId;
    }

    public void setInsuranceProviderId(int insuranceProviderId) {
        this.insuranceProviderId = insuranceProviderId;
    }

    public int getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getPolicyAddress() {
        return policyAddress;
    }

    public void setPolicyAddress(String policyAddress) {
        this.policyAddress = policyAddress;
    }

    public String getPolicyBeneficiary() {
        return policyBeneficiary;
    }

    public void setPolicyBeneficiary(String policyBeneficiary) {
        this.policyBeneficiary = policyBeneficiary;
    }

    public String getPolicyCell() {
        return policyCell;
    }

    public void setPolicyCell(String policyCell) {
        this.policyCell = policyCell;
    }

    public String getPolicyClientname() {
        return policyClientname;
    }

    public void setPolicyClientname(String policyClientname) {
        this.policyClientname = policyClientname;
    }

    public String getPolicyDate() {
        return policyDate;
    }

    public void setPolicyDate(String policyDate) {
        this.policyDate = policyDate;
    }

    public String getPolicyDob() {
        return policyDob;
    }

    public void setPolicyDob(String policyDob) {
        this.policyDob = policyDob;
    }

    public String getPolicyEmail() {
        return policyEmail;
    }

    public void setPolicyEmail(String policyEmail) {
        this.policyEmail = policyEmail;
    }

    public String getPolicyGenderName() {
        return policyGenderName;
    }

    public void setPolicyGenderName(String policyGenderName) {
        this.policyGenderName = policyGenderName;
    }

    public String getPolicyGenderId() {
        return policyGenderId;
    }

    public void setPolicyGenderId(String policyGenderId) {
        this.policyGenderId = policyGenderId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyNotes() {
        return policyNotes;
    }

    public void setPolicyNotes(String policyNotes) {
        this.policyNotes = policyNotes;
    }

    public int getPolicyOrApplication() {
        return policyOrApplication;
    }

    public void setPolicyOrApplication(int policyOrApplication) {
        this.policyOrApplication = policyOrApplication;
    }

    public String getPolicyOwnername() {
        return policyOwnername;
    }

    public void setPolicyOwnername(String policyOwnername) {
        this.policyOwnername = policyOwnername;
    }

    public String getPolicyPaidOutDate() {
        return policyPaidOutDate;
    }

    public void setPolicyPaidOutDate(String policyPaidOutDate) {
        this.policyPaidOutDate = policyPaidOutDate;
    }

    public String getPolicyPaidOutNo() {
        return policyPaidOutNo;
    }

    public void setPolicyPaidOutNo(String policyPaidOutNo) {
        this.policyPaidOutNo = policyPaidOutNo;
    }

    public String getPolicyPercentageDivision() {
        return policyPercentageDivision;
    }

    public void setPolicyPercentageDivision(String policyPercentageDivision) {
        this.policyPercentageDivision = policyPercentageDivision;
    }

    public String getPolicyPhone() {
        return policyPhone;
    }

    public void setPolicyPhone(String policyPhone) {
        this.policyPhone = policyPhone;
    }

    public int getPolicyPreExistingCondition() {
        return policyPreExistingCondition;
    }

    public void setPolicyPreExistingCondition(int policyPreExistingCondition) {
        this.policyPreExistingCondition = policyPreExistingCondition;
    }

    public String getPolicyRenewalDate() {
        return policyRenewalDate;
    }

    public void setPolicyRenewalDate(String policyRenewalDate) {
        this.policyRenewalDate = policyRenewalDate;
    }

    public int getPolicyStatusId() {
        return policyStatusId;
    }

    public void setPolicyStatusId(int policyStatusId) {
        this.policyStatusId = policyStatusId;
    }

    public String getPolicyTravelDestination() {
        return policyTravelDestination;
    }

    public void setPolicyTravelDestination(String policyTravelDestination) {
        this.policyTravelDestination = policyTravelDestination;
    }

    public String getPolicyTravelEndDate() {
        return policyTravelEndDate;
    }

    public void setPolicyTravelEndDate(String policyTravelEndDate) {
        this.policyTravelEndDate = policyTravelEndDate;
    }

    public String getPolicyTravelOrigin() {
        return policyTravelOrigin;
    }

    public void setPolicyTravelOrigin(String policyTravelOrigin) {
        this.policyTravelOrigin = policyTravelOrigin;
    }

    public String getPolicyTravelStartDate() {
        return policyTravelStartDate;
    }

    public void setPolicyTravelStartDate(String policyTravelStartDate) {
        this.policyTravelStartDate = policyTravelStartDate;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public int getPolicyTypeId() {
        return policyTypeId;
    }

    public void setPolicyTypeId(int policyTypeId) {
        this.policyTypeId = policyTypeId;
    }

    public int getPremiumAnnually() {
        return premiumAnnually;
    }

    /**
     * Any int is accepted, including 0 and negatives; nothing keeps it equal to twelve times the
     * monthly premium.
     */
    public void setPremiumAnnually(int premiumAnnually) {
        this.premiumAnnually = premiumAnnually;
    }

    public int getPremiumMonthly() {
        return premiumMonthly;
    }

    public void setPremiumMonthly(int premiumMonthly) {
        this.premiumMonthly = premiumMonthly;
    }

    public int getSettledOrReturned() {
        return settledOrReturned;
    }

    public void setSettledOrReturned(int settledOrReturned) {
        this.settledOrReturned = settledOrReturned;
    }

    public String getWritingAgent1() {
        return writingAgent1;
    }

    public void setWritingAgent1(String writingAgent1) {
        this.writingAgent1 = writingAgent1;
    }

    public String getWritingAgent2() {
        return writingAgent2;
    }

    public void setWritingAgent2(String writingAgent2) {
        this.writingAgent2 = writingAgent2;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public String getPolicyAdditionalInfo() {
        return policyAdditionalInfo;
    }

    public void setPolicyAdditionalInfo(String policyAdditionalInfo) {
        this.policyAdditionalInfo = policyAdditionalInfo;
    }

    public String getAgent1() {
        return agent1;
    }

    public void setAgent1(String agent1) {
        this.agent1 = agent1;
    }
}
