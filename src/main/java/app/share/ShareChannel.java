package app.share;

/**
 * Share targets: a WeChat chat and the WeChat Moments feed.
 */
public enum ShareChannel {
  WECHAT,//微信
  WECHAT_CIRCLE,//微信朋友圈
}
