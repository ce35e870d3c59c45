package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * star is a string but star1 and star2 are ints. The sample shows bare file names in the media
 * fields.
 */
public class CommentBean extends BaseModel {

  /**
   * star : 0
   * trueName : 我就是我
   * star1 : 1
   * star2 : 1
   * listImage : 29155953D9A848929E20A32E5F35EB49.JPG
   * evaluateContent : 非常的不满意
   * thumbnailIcon : 29155953D9A848929E20A32E5F35EB49.JPG
   * videoUrl : 29155953D9A848929E20A32E5F35EB49.JPG
   * voiceUrl : 29155953D9A848929E20A32E5F35EB49.JPG
   */

  public String star; // 1          留言评分
  public String trueName; // 留言名
  public int star1; // 2          前两个星级
  public int star2; //          等于零的时候是没有第三个，等于3的时候是有两个
  public String listImage; // 29155953D9A848929E20A32E5F35EB49.JPG        图片
  public String evaluateContent; // 4003033          内容
  public String thumbnailIcon; // 29155953D9A848929E20A32E5F35EB49.JPG         头像
  public String videoUrl; // 29155953D9A848929E20A32E5F35EB49.JPG        视频
  public String voiceUrl; //29155953D9A848929E20A32E5F35EB49.JPG        音频
}
