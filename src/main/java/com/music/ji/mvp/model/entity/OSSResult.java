package com.music.ji.mvp.model.entity;

/**
 * Result of the OSS credential request, held in Constant.ossResult; no caller reads its members.
 */
public class OSSResult {
}
