/*
 * Holds five string settings (endpoint, app key, token, secret and user id) as a serializable
 * bean; every field starts null and changes only through its setter, and each getter returns the
 * stored value unchanged.
 */
package melroRex.pseSli.poRuntime.json;

import java.io.Serializable;

public class ConfigRecord implements Serializable {
  /**
   * A fixed serial version keeps earlier serialized records loadable while the field layout stays
   * compatible.
   */
  private static final long serialVersionUID = -1573014580666550863L;

  private String endpoint;
  private String appKey;
  public String getAppKey() {
    return appKey;
  }
  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }
  public void setToken(String token) {
    this.token = token;
  }
  
  /**
   * 设置appkey
   */
  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }
  /**
   * 设置sec
   */
  public void setSecret(String secret) {
    this.secret = secret;
  }
  private String token;
  // 设置用户id
  public void setUserId(String userId) {
    this.userId = userId;
  }
  private String secret;
  public String getSecret() {
    return secret;
  }
  private String userId;
  public String getUserId() {
    return userId;
  }
  public String getToken() {
    return token;
  }
  public String getEndpoint() {
    return endpoint;
  }
}
