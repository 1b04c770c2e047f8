package com.pelrofen.idcardscan.sdk;

import java.io.Serializable;

/** Stand-in for a piece of the vendor ID-card OCR SDK (native, not served): what one recognition found (card fields, image paths, angle, time taken). */
public class ResultData implements Serializable {
    private boolean isComplete;
    private boolean isColorImage;
    private boolean blurImage;
    private boolean isFront;
    private String id;
    private String name;
    private String sex;
    private String national;
    private String birthday;
    private String address;
    private String validity;
    private String issueauthority;
    private int angel;
    private String oriImagePath;
    private String avatarPath;
    private String idShotsPath;
    private String trimImagePath;
    private String regtime;

    public void setIsComplete(boolean isComplete) { this.isComplete = isComplete; }
    public void setIsColorImage(boolean isColorImage) { this.isColorImage = isColorImage; }
    public void setBlurImage(boolean blurImage) { this.blurImage = blurImage; }
    public void setIsFront(boolean isFront) { this.isFront = isFront; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setSex(String sex) { this.sex = sex; }
    public void setNational(String national) { this.national = national; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public void setAddress(String address) { this.address = address; }
    public void setValidity(String validity) { this.validity = validity; }
    public void setIssueauthority(String issueauthority) { this.issueauthority = issueauthority; }
    public void setAngel(int angel) { this.angel = angel; }
    public void setOriImagePath(String path) { this.oriImagePath = path; }
    public void setAvatarPath(String path) { this.avatarPath = path; }
    public void setIdShotsPath(String path) { this.idShotsPath = path; }
    public void setTrimImagePath(String path) { this.trimImagePath = path; }
    public void setRegtime(String regtime) { this.regtime = regtime; }
}
