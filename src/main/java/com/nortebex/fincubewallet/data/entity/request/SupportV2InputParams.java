/*
 * Holds the fields of a support request as plain Strings on the shared request base, each with its
 * own getter and setter. No field has a default or a check, so every value stays null until its
 * setter runs. An attachment travels inline as the text in fileBase64Content next to its fileName.
 * The category is carried three ways (code, id and name) that the class keeps independent of each
 * other.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class SupportV2InputParams extends BaseRequestEntity {
    private String categoryCode;
    private String supportType;
    private String clientFirstName;
    /**
     * Attachment payload held as one String with no size or format check, so a large file becomes
     * one large String in memory and in the serialized request; set fileName with it, since
     * nothing here ties the two together.
     */
    private String fileBase64Content;
    private String clientMailAddress;
    private String clientPhoneNumber;
    private String body;
    /**
     * categoryCode, categoryId and category are unrelated fields: setting one leaves the others
     * untouched, so the caller fills whichever the request needs.
     */
    private String categoryId;
    private String category;
    private String clientTckn;
    private String fileName;
    private String clientLastName;
    private String subject;

	public String getFileName() {
		return fileName;
	}

	public String getFileBase64Content() {
		return fileBase64Content;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setClientLastName(String clientLastName) {
		this.clientLastName = clientLastName;
	}

	public void setFileBase64Content(String fileBase64Content) {
        this.fileBase64Content = fileBase64Content;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setClientFirstName(String clientFirstName) {
        this.clientFirstName = clientFirstName;
    }

    public String getClientFirstName() {
        return clientFirstName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubject() {
        return subject;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public void setClientMailAddress(String clientMailAddress) {
        this.clientMailAddress = clientMailAddress;
    }

    public String getCategory() {
        return category;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }

    public String getClientLastName() {
        return clientLastName;
    }

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Returns clientTckn exactly as it was set, with no formatting or checking applied.
	 */
	public String getClientTckn() {
        return clientTckn;
    }

    public String getClientMailAddress() {
        return clientMailAddress;
    }

    public String getSupportType() {
        return supportType;
    }

    public String getBody() {
        return body;
    }

    public void setClientTckn(String clientTckn) {
        this.clientTckn = clientTckn;
    }
}
