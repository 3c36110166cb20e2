package com.callalin.core.requestpostman.request;

/**
 * API 호출 시 필요한 서버 URL을 생성하기 위한 정보관리 추상 클래스이다.
 * 서버 enum URL 정보를 체크하며, 각각의 상세 클래스의 상속자는 해당 클래스에서 자신의 URL정보를 생성하여 반환한다.
 */
public abstract class NXPServerURL {

    /**
     * 서버 정보를 정의 한다.
     *
     * Live, QA, Pre, Alpha 서버 정보가 들어있다.
     */
    public enum Environment {
        /**
         * Each display value equals the constant's name. getEnvironmentFromString matches against
         * these strings, so renaming one changes what it accepts.
         */
        Live("Live"),
        Pre("Pre"),
        QA("QA"),
        Alpha("Alpha");

        private String value;

        private Environment(String value) {
            this.value = value;
        }

        /**
         * Environment 값을 String 으로 반환 한다.
         * @return Environment 값을 String 으로 반환
         */
        public String getValue() {
            return value;
        }

        /**
         * String 값(대소문자 무시)에 해당하는 Environment 를 반환 한다.
         * @return environment Environment 값
         */
        public static Environment getEnvironmentFromString(String arg) throws IllegalArgumentException {
            // Matching ignores case, so "qa" and "QA" both give QA. A null arg matches nothing and
            // ends in the exception below.
            if (Live.getValue().equalsIgnoreCase(arg)) {
                return Live;
            } else if (Pre.getValue().equalsIgnoreCase(arg)) {
                return Pre;
            } else if (QA.getValue().equalsIgnoreCase(arg)) {
                return QA;
            } else if (Alpha.getValue().equalsIgnoreCase(arg)) {
                return Alpha;
            } else {
                // Any unknown text, including empty or null, fails here instead of silently
                // falling back to Live.
                throw new IllegalArgumentException("Invalid argument. arg : " + arg);
            }
        }
    }

    /**
     * Every server URL class with no environment override of its own uses this value. It is Live
     * and has no setter.
     */
    private static Environment defaultEnvironment = Environment.Live;

    /**
     * 기본 서버 Environment 상태 정보를 얻는다.
     *
     * @return Environment 서버 Environment 정보
     */
    protected static Environment getDefaultEnvironment() {
        return defaultEnvironment;
    }

    /**
     * url을 얻고자 할때 사용한다.
     */
    public abstract String getUrl();

    /**
     * 서버 Environment 상태를 얻는다.
     *
     * @return Environment 서버 Environment 정보
     */
    public abstract Environment getEnvironment();

}
