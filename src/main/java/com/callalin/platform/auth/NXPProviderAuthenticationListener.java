package com.callalin.platform.auth;

import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo;

/**
 * Provider 인증 관련 응답을 받기 위한 리스너 인터페이스.
 *
 * @see NXPProviderAuthenticationInfo
 */
public interface NXPProviderAuthenticationListener {
    /**
     * Provider 인증 작업을 성공할 경우 발생하는 콜백.
     *
     * @param info 인증 정보 데이터
     * @see NXPProviderAuthenticationInfo
     */
    void onSuccess(NXPProviderAuthenticationInfo info);

    /**
     * Provider 인증 작업을 실패 할 경우 발생하는 콜백.
     *
     * @param errorCode 오류 코드
     * @param errorMessage 오류 메시지
     */
    void onFailure(int errorCode, String errorMessage);
}
