/*
 * Builds the POST request that changes an account's password. It targets the
 * sendResetPasswordForSUser path and uses the COMMON crypto type for both request and response.
 * The body sends the account ID as "email", the current and new password bytes each passed through
 * NXCrypto.sha512, and the locale as "language". The reply is read as
 * NXPSendResetPasswordForSUserResult.
 */
package kr.co.callalin.android.sns.nxarena.api.request;

import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core.requestpostman.constants.NXToyRequestMethod;
import com.callalin.core.requestpostman.request.NXToyBoltRequest;
import com.callalin.core.util.NXCrypto.NXCrypto;

import java.util.HashMap;

import kr.co.callalin.android.sns.nxarena.api.result.NXPSendResetPasswordForSUserResult;

public class NXPSendResetPasswordForSUserRequest extends NXToyBoltRequest {

    public NXPSendResetPasswordForSUserRequest(String accountID, byte[] loginPasswordBytes, byte[] newPasswordBytes, String localeCode) {
        super();

        super.setMethod(NXToyRequestMethod.POST);
        super.addPathToHttpURL("/sdk/arena/sendResetPasswordForSUser.nx");

        encryptType = NXToyCryptoType.COMMON;
        decryptType = NXToyCryptoType.COMMON;

        super.setRequestHeader();

        HashMap<String, Object> messageBody = new HashMap<>();
        messageBody.put("email", accountID);
        // Only the digests go into the body; the raw password arrays serve just as hash input
        // here.
        messageBody.put("passwd", NXCrypto.sha512(loginPasswordBytes));
        messageBody.put("newPasswd", NXCrypto.sha512(newPasswordBytes));
        messageBody.put("language", localeCode);

        super.setMessageBody(messageBody);

        super.setResultClass(NXPSendResetPasswordForSUserResult.class);
    }
}
