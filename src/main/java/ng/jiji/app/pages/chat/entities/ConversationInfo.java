/*
 * Caches what is known about the other party of a conversation, such as name, avatar, phone, user
 * status and response time, along with a conversation status. Freshness is tracked by comparing
 * lastUpdateDate against a ten-minute window. updateWithInfo merges a newer copy into this one and
 * reports whether anything changed.
 */
package ng.jiji.app.pages.chat.entities;

import java.util.concurrent.TimeUnit;

import ng.jiji.utils.texts.Strings;

public class ConversationInfo {

    private final static long EXPIRE_TIME_MS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Starts at -1 and is not changed by this class.
     */
    public int dbId = -1;

    public int advertId;
    public int userId;

    public long lastUpdateDate = 0; // if younger than EXPIRE_TIME_MS, don't load data

    private String userName;
    private String userAvatarUrl;
    private String userPhone;
    private String userResponseTimeColorState;
    private String userResponseTimeMessage;
    private String userStatus;

    private String conversationStatus;

    public ConversationInfo(int advertId, int userId, String userName, String userAvatarUrl, String userPhone, String userStatus, String userResponseTimeColorState, String userResponseTimeMessage) {
        this.advertId = advertId;
        this.userId = userId;
        this.userName = userName;
        this.userAvatarUrl = userAvatarUrl;
        this.userPhone = userPhone;
        this.userResponseTimeColorState = userResponseTimeColorState;
        this.userResponseTimeMessage = userResponseTimeMessage;
        this.userStatus = userStatus;
    }

    /**
     * True once more than ten minutes have passed since lastUpdateDate; with the initial 0, a new
     * object counts as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > lastUpdateDate + EXPIRE_TIME_MS;
    }

    /**
     * Back-dates lastUpdateDate by twice the window so that isExpired returns true right away.
     */
    public void setExpired() {
        lastUpdateDate = System.currentTimeMillis() - 2 * EXPIRE_TIME_MS;
    }

    /**
     * A color state equal to the slug of UserResponseTime.DEFAULT marks a slow replier; null or
     * any other state does not.
     */
    public boolean isUserReplySlow() {
        return UserResponseTime.DEFAULT.getType().equals(userResponseTimeColorState);
    }

    /**
     * A field is overwritten only when the incoming value is non-null and differs, so nulls never
     * erase known data. The phone is the exception: it is copied, null included, whenever
     * Strings.compare reports a difference. lastUpdateDate is copied whenever it differs, even if
     * it is older. advertId, userId and dbId are left alone; the result is true if any field
     * changed.
     */
    public boolean updateWithInfo(ConversationInfo info) {
        boolean result = false;
        if (info.userName != null && !info.userName.equals(userName)) {
            userName = info.userName;
            result = true;
        }

        if (!Strings.compare(info.userPhone, userPhone)) {
            userPhone = info.userPhone;
            result = true;
        }

        if (info.userAvatarUrl != null && !info.userAvatarUrl.equals(userAvatarUrl)) {
            userAvatarUrl = info.userAvatarUrl;
            result = true;
        }

        if (info.userStatus != null && !info.userStatus.equals(userStatus)) {
            userStatus = info.userStatus;
            result = true;
        }

        if (info.conversationStatus != null && !info.conversationStatus.equals(conversationStatus)) {
            conversationStatus = info.conversationStatus;
            result = true;
        }

        if (info.userResponseTimeColorState != null && !info.userResponseTimeColorState.equals(userResponseTimeColorState)) {
            userResponseTimeColorState = info.userResponseTimeColorState;
            result = true;
        }

        if (info.userResponseTimeMessage != null && !info.userResponseTimeMessage.equals(userResponseTimeMessage)) {
            userResponseTimeMessage = info.userResponseTimeMessage;
            result = true;
        }

        if (lastUpdateDate != info.lastUpdateDate) {
            result = true;
            lastUpdateDate = info.lastUpdateDate;
        }

        return result;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getStatus() {
        return conversationStatus;
    }

    public void setStatus(String conversationStatus) {
        this.conversationStatus = conversationStatus;
    }

    /**
     * Null and empty phones both count as absent.
     */
    public boolean hasUserPhone() {
        return userPhone != null && !userPhone.isEmpty();
    }

    public String getUserResponseTimeColorState() {
        return userResponseTimeColorState;
    }

    public String getUserResponseTimeMessage() {
        return userResponseTimeMessage;
    }
}
