// Plain stand-in for the ShareSDK share service (cn.sharesdk): nothing is shared or authorised; every action of a platform reports onCancel.
package cn.sharesdk.framework;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    static final int ACTION_USER_INFOR = 8;

    /** What is shared, as the app fills it in. */
    public static class ShareParams {
        private String mTitle;
        private String mTitleUrl;
        private String mText;
        private String mUrl;
        private String mImageUrl;
        private String mSite;
        private String mSiteUrl;
        private int mShareType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public void setSite(String site) {
            mSite = site;
        }

        public void setSiteUrl(String siteUrl) {
            mSiteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }
    }

    private PlatformActionListener mListener;

    public abstract String getName();

    /** Never authorised here. */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Asks for the user's profile (authorising first); without the service this is reported as cancelled. */
    public void showUser(String account) {
        if (mListener != null) {
            mListener.onCancel(this, ACTION_USER_INFOR);
        }
    }
}
