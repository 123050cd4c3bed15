/*
 * Declares the contract of an account client as an interface in which every method returns void
 * and takes a parameter named callback last, so whatever a call produces can reach the caller only
 * through that object. Most operations come as overload families, where longer forms add trailing
 * arguments such as an iDCheck map, a ticket, a processToken or code settings. Several families
 * put arguments of the same type in different orders, and the compiler cannot catch a swap between
 * them. Callers must therefore follow the order of each overload. No shared state or required call
 * order is declared here.
 */
package com.bytedance.sdk.account.api;

import e.a.f0.a.f.e.a0;
import e.a.f0.a.f.e.b0;
import e.a.f0.a.f.e.c0;
import e.a.f0.a.f.e.d;
import e.a.f0.a.f.e.d0;
import e.a.f0.a.f.e.e0;
import e.a.f0.a.f.e.e_2;
import e.a.f0.a.f.e.f0;
import e.a.f0.a.f.e.f_2;
import e.a.f0.a.f.e.g;
import e.a.f0.a.f.e.g0;
import e.a.f0.a.f.e.h0;
import e.a.f0.a.f.e.h_2;
import e.a.f0.a.f.e.i0;
import e.a.f0.a.f.e.i_2;
import e.a.f0.a.f.e.j0;
import e.a.f0.a.f.e.j_2;
import e.a.f0.a.f.e.k0;
import e.a.f0.a.f.e.k_2;
import e.a.f0.a.f.e.l0;
import e.a.f0.a.f.e.l_2;
import e.a.f0.a.f.e.m_2;
import e.a.f0.a.f.e.n0;
import e.a.f0.a.f.e.n_2;
import e.a.f0.a.f.e.o0;
import e.a.f0.a.f.e.o_2;
import e.a.f0.a.f.e.p0;
import e.a.f0.a.f.e.p_2;
import e.a.f0.a.f.e.q_2;
import e.a.f0.a.f.e.r_2;
import e.a.f0.a.f.e.s;
import e.a.f0.a.f.e.u;
import e.a.f0.a.f.e.v;
import e.a.f0.a.f.e.w;
import e.a.f0.a.f.e.x;
import e.a.f0.a.f.f.t;
import e.a.f0.a.k.b.g0.a;
import e.a.f0.a.k.b.g0.b;
import e.a.f0.a.k.b.g0.c;
import e.a.f0.a.k.b.g0.y;
import e.a.f0.a.k.b.g0.z;

import java.util.List;
import java.util.Map;

public interface IBDAccountAPI {

	/**
	 * Member interfaces are implicitly public and static, so Scenario can be used as
	 * IBDAccountAPI.Scenario without an instance; it declares nothing of its own, so everything it
	 * offers comes from ISendCodeScenario.
	 */
	interface Scenario extends ISendCodeScenario {}

	/**
	 * This bindLogin takes four strings; the later overload passes the same strings plus a raw
	 * iDCheck Map ahead of the same callback type.
	 */
	void bindLogin(String platform, String key, String ticket, String code, a callback);

	@Deprecated
	void sendCode(String mobile, String email, int type, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void sendCode(String mobile, String email, int flag, int type, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void sendCode(String mobile, String email, int flag, int type, String codePwd, int codeType, int codeLen, e.a.f0.a.k.b.g0.v callback);

	/**
	 * The only int here is type, but in the next overload the first int is flag: sendCode2(m, 3,
	 * cb) passes 3 as type, while sendCode2(m, 3, 4, cb) passes 3 as flag and 4 as type.
	 */
	void sendCode2(String mobile, int type, e.a.f0.a.k.b.g0.v callback);

	void sendCode2(String mobile, int flag, int type, e.a.f0.a.k.b.g0.v callback);

	/**
	 * This form has two ints, flag then type; the four-argument sendVoiceCode further down has
	 * only the type int, so dropping flag shifts which position means type.
	 */
	void sendVoiceCode(String mobile, String ticket, int flag , int type, e.a.f0.a.k.b.g0.v callback);

	void sendVoiceCode(String mobile, String ticket, int flag , int type, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void accountLogin(String mobile, String code, String ticket, int type, y callback);

	/**
	 * Of the quickLogin overloads, this one names its first two strings code and info, the
	 * six-argument form names them mobile and code, and the four-argument form has no type; type
	 * is a boxed Integer, so null compiles where an int would not.
	 */
	void quickLogin(String code, String info, Integer type, String ticket, e.a.f0.a.k.b.g0.o_2 callback);

	/**
	 * Arguments go mobile, code, ticket; the ticket-first quickLoginContinue overloads start with
	 * ticket then mobile, and swapped String arguments still compile.
	 */
	void quickLoginOnly(String mobile, String code, String ticket, e.a.f0.a.k.b.g0.q_2 callback);

	/**
	 * iDCheck is a raw Map here, unlike the Map<String, String> in the ticket-first
	 * quickLoginContinue, so the compiler does not check key and value types passed to this form.
	 */
	void quickLoginContinue(String mobile, String code, int type, Map iDCheck, e.a.f0.a.k.b.g0.p_2 callback);

	/**
	 * The other requestValidateSMSCode forms add an iDCheck map, or a type int and ticket, or
	 * both; scene and needSmsInfo keep the same positions in all of them.
	 */
	void requestValidateSMSCode(String mobile, int scene, boolean needSmsInfo, e.a.f0.a.k.b.g0.a0 callback);

	/**
	 * final on a parameter of an abstract interface method is not part of the signature and binds
	 * neither callers nor implementers.
	 */
	void requestValidateSMSCode(final String mobile, final int scene, final boolean needSmsInfo, final Map<String, String> iDCheck, e.a.f0.a.k.b.g0.a0 callback);

	void registerWithEmail(String email, String password, String code, String ticket, e.a.f0.a.k.b.g0.g callback);

	/**
	 * The fourth String is ticket in the five-argument registerWithEmail but mobile here, followed
	 * by an activeParams map, so that position means different things across the two.
	 */
	void registerWithEmail(String email, String password, String code, String mobile, Map<String, String> activeParams, e.a.f0.a.k.b.g0.g callback);

	void loginWithEmail(String email, String code, String ticket, e.a.f0.a.k.b.g0.f_2 callback);

	void resetPassword(String email, String code, String password, String ticket, e.a.f0.a.k.b.g0.u callback);

	/**
	 * This form differs from the previous one only by the isDiscard boolean placed before the
	 * callback.
	 */
	void resetPassword(String email, String code, String password, String ticket, boolean isDiscard, e.a.f0.a.k.b.g0.u callback);

	@Deprecated
	void unbindMobile(String mobileToken, e.a.f0.a.k.b.g0.x callback);

	void setPassword(String mobileToken, String password, e.a.f0.a.k.b.g0.w callback);

	void setPassword(String mobileToken, String password, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.w callback);

	void updatePwd(String oldPwd, String newPwd, l0 callback);

	void updatePwd(String oldPwd, String newPwd, Map<String, String> iDCheck, l0 callback);

	void ticketResetPassword(String ticket, String password, k0 callback);

	void ticketResetPassword(String ticket, String password, Map<String, String> iDCheck, k0 callback);

	/**
	 * Unlike most methods here, ticket comes after the raw iDCheck Map rather than before it.
	 */
	void emailTicketResetPassword(String email, String emailCode, Map iDCheck, String ticket, k0 callback);

	void emailRegisterVerify(String email, String code, int type, Map iDCheck, String password, e.a.f0.a.k.b.g0.h_2 callback);

	void emailRegisterVerifyLogin(String emailCode, String emailTicket, int type, Map iDCheck, String password, e.a.f0.a.k.b.g0.h_2 callback);

	void emailCheckRegister(String email, Map iDCheck, String checkRegisterTicket, e.a.f0.a.k.b.g0.e_2 callback);

	void emailCheckCode(String email, String code, int mCodeType, Map iDCheck, String ticket, o_2 callback);

	/**
	 * The two emailSendCode overloads share four leading parameters and differ at the fifth, where
	 * a String id selects this form and an int noTicket selects the next; this form also ends with
	 * a td string after a raw iDCheck Map.
	 */
	void emailSendCode(String email, String emailTicket, String emailCode, int type, String id, Map iDCheck, String td, e.a.f0.a.k.b.g0.i_2 callback);

	void emailSendCode(String email, String emailTicket, String emailCode, int type, int noTicket, String id, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.i_2 callback);

	void deleteDevice(String mAppId, e.a.f0.a.f.e.t callback);

	void getLoginDevices(e.a.f0.a.f.e.y callback);

	void userDeviceLogin(n0 callback);

	void authorizeQRCodeLogin(String token, String extra, String appid, d callback);

	void authorizeQRCodeLogin(String token, String extra, String appid, Map<String, String> iDCheck, d callback);

	void oneForceBindLogin(String token, String ticket, String code, int type, e.a.f0.a.k.b.g0.n_2 callback);

	void bindLogin(String platform, String key, String ticket, String code, Map iDCheck, a callback);

	void canDeviceOneLogin(j_2 callback);

	void canAwemeQuickLogin(h_2 callback);

	/**
	 * mobileLoginWithToken, emailLoginWithToken and userNameLoginWithToken share one shape of four
	 * strings ending in processToken, but name the middle strings differently; the email and user
	 * name forms call them mobile, code and ticket.
	 */
	void mobileLoginWithToken(String number, String password, String token, String processToken, y callback);

	void mobileHasSetPassword(String token, String extra, e0 callback);

	void mobilePassAuth(String ticket, String mobile, String code, String type, e.a.f0.a.k.b.g0.k_2 callback);

	void accountUserNameRegister(String mobile, String code, z callback);

	void accountUserNameRegister(String mobile, String code, Map<String, String> iDCheck, z callback);

	void accountUserNameLogin(String mUserNameStr, String mPasswordStr, String ticket, y callback);

	void accountEmailLogin(String mUserNameStr, String mPasswordStr, String ticket, y callback);

	void accountMobileLogin(String mUserNameStr, String mPasswordStr, String ticket, y callback);

	void bindEmail(String mEmail, String code, e_2 callback);

	void emailAuthorize(String extra, String type, String token, e.a.f0.a.f.e.a callback);

	void mobileAuthorize(String extra, String mobile, String token, e.a.f0.a.f.e.a callback);

	void usernameAuthorize(String extra, String account, String token, e.a.f0.a.f.e.a callback);

	/**
	 * quickAuthlogin takes mobile then ticket, while quickAuthLoginOnly and quickAuthLoginContinue
	 * take ticket first; the lower-case l is part of this name, and every quickAuth variant shares
	 * the c0 callback type with loginByAuthTicket.
	 */
	void quickAuthlogin(String mobile, String ticket, c0 callback);

	void quickAuthLoginOnly(String ticket, String mobile, Map iDCheck, c0 callback);

	void quickAuthlogin(String mobile, String ticket, Integer type, c0 callback);

	void quickAuthLoginContinue(String ticket, int type, Map iDCheck, c0 callback);

	void quickAuthLoginContinue(String ticket, Map iDCheck, c0 callback);

	void cancelPost(String extra, String sessionId, String authCode, String appId, n_2 callback);

	void cancelIndex(m_2 callback);

	void cancelDo(boolean isSkip, l_2 callback);

	/**
	 * The other getQRCode overload takes only a country string and the same callback type.
	 */
	void getQRCode(String extra, int width, String appid, Map<String, String> iDCheck, e.a.f0.a.f.e.z callback);

	/**
	 * The three-argument checkQRCodeStatus below drops type, appId and iDCheck but keeps extra and
	 * authCode in the same order.
	 */
	void checkQRCodeStatus(String extra, String authCode, int type, String appId, Map<String, String> iDCheck, s callback);

	void checkQRCodeStatus(String extra, String authCode, s callback);

	/**
	 * The mobile, email and user name password checks share the shape (mobileToken, password,
	 * code) and the o0 callback type, so only the method name selects which kind is verified.
	 */
	void verifyMobilePassword(String mobileToken, String password, String code, o0 callback);

	void verifyEmailPassword(String mobileToken, String password, String code, o0 callback);

	void verifyUserNamePassword(String mobileToken, String password, String code, o0 callback);

	void verifyEmail(int type, String mobileToken, p0 callback);

	void verifyDevice(e.a.f0.a.k.b.g0.b0 callback);

	void safeVerify(String number, String token, String extra, String processToken, f0 callback);

	void safeVerify(String number, String token, String extra, String processToken, Map<String, String> iDCheck, f0 callback);

	void cancelCloseAccountWithToken(String mobileToken, k_2 callback);

	void sendCodeForLogin(String mobile, e.a.f0.a.k.b.g0.v callback);

	void sendCodeForBind(String ticket, e.a.f0.a.k.b.g0.v callback);

	/**
	 * The later bindMobile overload inserts an int type before the callback; otherwise the four
	 * strings keep this order.
	 */
	void bindMobile(String mobile, String code, String idStr, String ticket, b callback);

	/**
	 * In this form the third String is processToken and status comes just before the callback; the
	 * six-argument form inserts otherToken second and moves processToken after status.
	 */
	void bindMobileNoPassword(String number, String authToken, String processToken, int status, b callback);

	void bindMobile(String mobile, String code, String idStr, String ticket, int type, b callback);

	/**
	 * Of the three changeMobileNum forms, the five-argument one treats its fourth String as
	 * processToken and the six-argument one treats it as ticket, followed by a raw iDCheck Map.
	 */
	void changeMobileNum(String mobileToken, String password, String code, c callback);

	void bindMobileNoPassword(String number, String otherToken, String authToken, int status, String processToken, b callback);

	void changeMobileNum(String mobileToken, String password, String code, String processToken, c callback);

	void changePassword(String mobileToken, String password, String code, e.a.f0.a.k.b.g0.d callback);

	void changeMobileNum(String mobileToken, String password, String code, String ticket, Map iDCheck, c callback);

	void changePassword(String mobileToken, String password, String code, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.d callback);

	void emailLoginWithToken(String mobile, String code, String ticket, String processToken, y callback);

	void userNameLoginWithToken(String mobile, String code, String ticket, String processToken, y callback);

	void getRecentLoginInfo(d0 callback);

	void mobileQuickAuth(String mobile, String ticket, String token, e.a.f0.a.k.b.g0.l_2 callback);

	/**
	 * platformID is a primitive int and accountKeys a List, so this is the only getDeviceLoginInfo
	 * entry point and it has no iDCheck form.
	 */
	void getDeviceLoginInfo(boolean isThirdParty, List<e.a.f0.a.n.i.b> accountKeys, int platformID,d0 callback);

	void mobileQuickAuth(String mobile, String ticket, String token, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.l_2 callback);

	void quickLogin(String mobile, String code, Integer type, String ticket, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.o_2 callback);

	void recentOneLogin(e.a.f0.a.k.b.g0.r_2 callback);

	void canChainLogin(i_2 callback);

	/**
	 * Shares its parameter shape with the long canDeviceOneLogin overload; iDCheck is a String
	 * here, not a map, and type and processToken are boxed, so either may be null.
	 */
	void recentOneLogin(String mobile, boolean needPhoneMask, String token, Integer type, Long processToken, String iDCheck, e.a.f0.a.k.b.g0.r_2 callback);

	void checkEnv(int accountType, p_2 callback);

	void quickLogin(String mobile, String code, String ticket, e.a.f0.a.k.b.g0.o_2 callback);

	void login(String mobile, String code, String ticket, e.a.f0.a.k.b.g0.j_2 callback);

	void getAuthTicket(String appId, String mobile, e.a.f0.a.f.e.c callback);

	void switchAuth(String authToken, Map<String, String> iDCheck, h0 callback);

	void register(String mobile, String code, String password, String ticket, e.a.f0.a.k.b.g0.t callback);

	void checkMobileRegister(String mobile, e.a.f0.a.f.d.a<e.a.f0.a.f.d.c> callback);

	void checkMobileUnusable(String mobile, String authToken, String password, q_2 callback);

	void switchAuth(String authToken, h0 callback);

	void checkQRConnect(String extra, String othenTicket, j0 callback);

	void switchTicket(String iDCheck, i0 callback);

	void getTvQRCode(String mobile, a0 callback);

	void authorizeScanQRCode(String code, g0 callback);

	void refreshCaptcha(e.a.f0.a.k.b.g0.s callback);

	@Deprecated
	void refreshCaptcha(int type, e.a.f0.a.k.b.g0.s callback);

	void authorizeScanQRCode(String code, Map<String, String> iDCheck, g0 callback);

	/**
	 * Has the same shape as the map-taking switchAuth but a separate name, so overload resolution
	 * cannot confuse a secUid with an authToken; both use the h0 callback type.
	 */
	void switchAuthWithSecUid(String secUid, Map<String, String> iDCheck, h0 callback);

	void getAvailableWays(int type, String appId, x callback);

	void getNewAccountInfo(String ticket, w callback);

	void getVcdAuthAccount(e.a.f0.a.f.e.q0.b callback);

	void getVcdLoginTicket(e.a.f0.a.f.e.q0.c callback);

	void getVcdUserInfoByTicket(String authCode, Map params, e.a.f0.a.f.e.q0.a callback);

	void vcdLoginByTicket(String authCode, Map params, e.a.f0.a.f.e.q0.f_2 callback);

	/**
	 * uid is a primitive long and cannot be null, unlike the boxed Long number taken by
	 * vcdAuthorize.
	 */
	void switchVcdAccount(long uid, Map params, e.a.f0.a.f.e.q0.d callback);

	void vcdAuthorize(Long number, Boolean isOverseas, String appid, e.a.f0.a.f.e.q0.e_2 callback);

	void changeBindEmail(String countryCode, String mobileNum, String password, String captchaNew, Map<String, String> appInfo, e.a.f0.a.b<t> callback);

	void checkVisitorUpgrade(Map<String, String> params, e.a.f0.a.b<e.a.f0.a.f.f.q_2> callback);

	/**
	 * The other checkCode overload takes mobile, captcha and scene without a params map; both
	 * share the o_2 callback type with emailCheckCode.
	 */
	void checkCode(String mobileNumber, String authCode, int scene, Map params, o_2 callback);

	void oneBindMobile(String mobileNumber, String authCode, String password, int scene, Map params, e.a.f0.a.k.b.g0.m_2 callback);

	void loginByAuthTicket(String params, c0 callback);

	void maskMobileOneLogin(String params, Map<String, String> appInfo, e.a.f0.a.b<e.a.f0.a.f.d.h_2> callback);

	void quickLoginContinue(String ticket, String mobile, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.p_2 callback);

	void emailTicketRegister(String mobileNumber, String captcha, int scene, int type, Map<String, String> params, e.a.f0.a.b<e.a.f0.a.f.d.h_2> callback);

	void emailRegisterCodeVerify(String account, String captcha, int scene, int type, Map<String, String> params, e.a.f0.a.b<e.a.f0.a.f.f.u> callback);

	void logout(String appId, Map params, e.a.f0.a.f.d.a<e.a.f0.a.f.d.d> callback);

	void logoutOthers(e.a.f0.a.f.d.a<e.a.f0.a.f.d.e_2> callback);

	void checkCode(String mobile, String captcha, int scene, o_2 callback);

	void generateUserInfoTicket(String mobile, String captcha, v callback);

	void getQRCode(String country, e.a.f0.a.f.e.z callback);

	void bindEmailForDeviceLogin(String email, String code, f_2 callback);

	void bindVisitorAccount(g callback);

	void canDeviceOneLogin(String mobile, boolean needPhoneMask, String token, Integer type, Long processToken, String iDCheck, j_2 callback);

	void chainLogin(String ticket, String token, Map params, e.a.f0.a.f.d.a<e.a.f0.a.f.d.h_2> callback);

	void checkPwd(String password, r_2 callback);

	void checkPwd(String password, Map<String, String> iDCheck, r_2 callback);

	void deviceOneLoginContinue(String ticket, u callback);

	void loginByTicketAfterRegister(String ticket, String mobile, b0 callback);

	void quickLoginContinue(String ticket, String mobile, e.a.f0.a.k.b.g0.p_2 callback);

	void quickLoginOnly(String mobile, String code, String ticket, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.q_2 callback);

	void removeAccount(String uid, e.a.f0.a.f.e.b callback);

	void requestValidateSMSCode(String mobile, int scene, boolean needSmsInfo, int type, String ticket, e.a.f0.a.k.b.g0.a0 callback);

	void requestValidateSMSCode(String mobile, int scene, boolean needSmsInfo, int type, String ticket, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.a0 callback);

	void sendCode(int type, String mobile, String email, int flag, int scene, String codePwd, String ticket, String extra, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void sendCode(String mobile, String email, int flag, int type, int scene, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void sendCode(String mobile, String email, int flag, int type, String codePwd, int codeType, int codeLen, String ticket, String extra, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void sendCode(String mobile, String email, int flag, int type, String codePwd, int codeType, int codeLen, String ticket, String extra, Map iDCheck, e.a.f0.a.k.b.g0.v callback);

	@Deprecated
	void sendCode(String mobile, String email, String ticket, int type, e.a.f0.a.k.b.g0.v callback);

	void sendCode2(String mobile, int flag, int type, int scene, e.a.f0.a.k.b.g0.v callback);

	void sendCode2(String mobile, int flag, int type, String codePwd, int codeType, int codeLen, e.a.f0.a.k.b.g0.v callback);

	void sendCode2(String mobile, int flag, int type, String codePwd, int codeType, int codeLen, String ticket, String extra, e.a.f0.a.k.b.g0.v callback);

	void sendCode2(String mobile, int flag, int type, String codePwd, int codeType, int codeLen, String ticket, String extra, Map iDCheck, e.a.f0.a.k.b.g0.v callback);

	/**
	 * This form and the next are told apart by the second argument: an int type here, a String
	 * ticket in the next, with type moving to third place.
	 */
	void sendCode2(String mobile, int type, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.v callback);

	void sendCode2(String mobile, String ticket, int type, e.a.f0.a.k.b.g0.v callback);

	void sendVoiceCode(String mobile, String ticket, int type, e.a.f0.a.k.b.g0.v callback);

	void sendVoiceCode(String mobile, String ticket, int type, Map<String, String> iDCheck, e.a.f0.a.k.b.g0.v callback);

	/**
	 * Adds an iDCheck map to the verifyEmail form above, keeping type first and mobileToken
	 * second.
	 */
	void verifyEmail(int type, String mobileToken, Map<String, String> iDCheck, p0 callback);
}
