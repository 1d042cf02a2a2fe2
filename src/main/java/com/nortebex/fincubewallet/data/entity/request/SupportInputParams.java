/*
 * Request holder for a support message. On top of BaseRequestEntity it carries the subject, body,
 * support type, client mail address and phone number, and an optional attachment given as a file
 * name plus Base64 content. Every field is a String stored as given.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class SupportInputParams extends BaseRequestEntity {
    private String body;
    private String clientMailAddress;
    private String clientPhoneNumber;
    /**
     * Holds the attachment already encoded as Base64 text. This class performs no encoding,
     * decoding or size check.
     */
    private String fileBase64Content;
    /**
     * Set independently of the content, so nothing here ties a file name to matching attachment
     * data.
     */
    private String fileName;
    private String subject;
    private String supportType;

    public void setClientPhoneNumber(String value) {
        this.clientPhoneNumber = value;
    }

    public String getFileBase64Content() {
        return this.fileBase64Content;
    }

    public void setBody(String value) {
        this.body = value;
    }

    public void setFileBase64Content(String value) {
        this.fileBase64Content = value;
    }

    public String getBody() {
        return this.body;
    }

    public String getSupportType() {
        return this.supportType;
    }

    public void setSupportType(String value) {
        this.supportType = value;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getClientPhoneNumber() {
        return this.clientPhoneNumber;
    }

    public void setClientMailAddress(String value) {
        this.clientMailAddress = value;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getClientMailAddress() {
        return this.clientMailAddress;
    }

}
