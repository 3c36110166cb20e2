/*
 * Builds the POST request for the verifyUnprotectNUser path, pairing a verification code with the
 * account's email, its hashed password and a locale. It uses COMMON crypto both ways and reads the
 * reply as NXPVerifyUnprotectNUserResult. The body keys are literal strings, so renaming one
 * changes what the server receives.
 */
package kr.co.callalin.android.sns.nxarena.api.request;

import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core.requestpostman.constants.NXToyRequestMethod;
import com.callalin.core.requestpostman.request.NXToyBoltRequest;
import com.callalin.core.util.NXCrypto.NXCrypto;

import java.util.HashMap;

import kr.co.callalin.android.sns.nxarena.api.result.NXPVerifyUnprotectNUserResult;

public class NXPVerifyUnprotectNUserRequest extends NXToyBoltRequest {

    public NXPVerifyUnprotectNUserRequest(String verifyCode, String accountID, byte[] passwordBytes, String localeCode) {
        super();

        super.setMethod(NXToyRequestMethod.POST);
        super.addPathToHttpURL("/sdk/arena/verifyUnprotectNUser.nx");

        encryptType = NXToyCryptoType.COMMON;
        decryptType = NXToyCryptoType.COMMON;

        super.setRequestHeader();

        HashMap<String, Object> messageBody = new HashMap<>();
        messageBody.put("verificationCode", verifyCode);
        messageBody.put("email", accountID);
        // As in the reset request, the password leaves this class only as the NXCrypto.sha512
        // digest of its bytes.
        messageBody.put("passwd", NXCrypto.sha512(passwordBytes));
        messageBody.put("language", localeCode);

        super.setMessageBody(messageBody);

        super.setResultClass(NXPVerifyUnprotectNUserResult.class);
    }
}
