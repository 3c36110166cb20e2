/*
 * Result type with no fields beyond the inherited errorCode and errorText.
 */
package kr.co.callalin.android.sns.nxarena.api.result;

import com.callalin.core.requestpostman.result.NXToyResult;

public class NXPVerifyUnprotectNUserResult extends NXToyResult {
}
