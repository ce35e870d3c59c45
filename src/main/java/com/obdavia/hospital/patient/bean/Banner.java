/*
 * Data holder for a banner item: image, title, summary and link URL strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Banner extends BaseModel {

  /**
   * image :
   * title :
   * summary :
   * url :
   */

  public String image;
  public String title;
  public String summary;
  public String url;

}
