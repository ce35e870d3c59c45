package com.melvarex.base.bean;

/**
 * One uploaded file as the server returns it: its id and the URL it is served from.
 */
public class ImageUploadBean extends BaseModel {
    public String uploadId;
    public String accessUrl;
}
