/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): the look of the authorization page.
   Sizes and offsets are R.dimen ids; the number and slogan lines are not shown, so their settings are ignored. */
package com.mob.secverify.datatype;

public class UiSettings {

    public int startIn, startOut, finishIn, finishOut;
    public boolean immersive, statusTextBlack;
    public int navCloseImgId, navCloseOffsetX;
    public int logoImgId, logoWidth, logoHeight, logoOffsetY;
    public int loginBtnImgId, loginBtnWidth, loginBtnHeight, loginBtnOffsetY;
    public String loginBtnText = "Login";
    public int loginBtnTextColor = 0xFFFFFFFF;
    public int agreementOffsetBottomY, agreementColorId, agreementTextSize;
    public int agreementBaseTextColor = 0xFF999999;
    public CharSequence agreementText = "";

    public static class Builder {
        private final UiSettings s = new UiSettings();

        public Builder setStartActivityTransitionAnim(int enterAnim, int exitAnim) {
            s.startIn = enterAnim;
            s.startOut = exitAnim;
            return this;
        }

        public Builder setFinishActivityTransitionAnim(int enterAnim, int exitAnim) {
            s.finishIn = enterAnim;
            s.finishOut = exitAnim;
            return this;
        }

        public Builder setImmersiveTheme(boolean immersive) {
            s.immersive = immersive;
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean black) {
            s.statusTextBlack = black;
            return this;
        }

        public Builder setNavCloseImgId(int drawableId) {
            s.navCloseImgId = drawableId;
            return this;
        }

        public Builder setNavCloseImgOffsetX(int dimenId) {
            s.navCloseOffsetX = dimenId;
            return this;
        }

        public Builder setLogoImgId(int drawableId) {
            s.logoImgId = drawableId;
            return this;
        }

        public Builder setLogoWidth(int dimenId) {
            s.logoWidth = dimenId;
            return this;
        }

        public Builder setLogoHeight(int dimenId) {
            s.logoHeight = dimenId;
            return this;
        }

        public Builder setLogoOffsetY(int dimenId) {
            s.logoOffsetY = dimenId;
            return this;
        }

        public Builder setNumberColorId(int color) {
            return this;
        }

        public Builder setNumberSizeId(int dimenId) {
            return this;
        }

        public Builder setNumberOffsetY(int dimenId) {
            return this;
        }

        public Builder setSloganOffsetY(int dimenId) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganTextSize(int dimenId) {
            return this;
        }

        public Builder setLoginBtnOffsetY(int dimenId) {
            s.loginBtnOffsetY = dimenId;
            return this;
        }

        public Builder setLoginBtnImgId(int drawableId) {
            s.loginBtnImgId = drawableId;
            return this;
        }

        public Builder setLoginBtnWidth(int dimenId) {
            s.loginBtnWidth = dimenId;
            return this;
        }

        public Builder setLoginBtnHeight(int dimenId) {
            s.loginBtnHeight = dimenId;
            return this;
        }

        public Builder setLoginBtnTextId(String text) {
            s.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnTextColorId(int color) {
            s.loginBtnTextColor = color;
            return this;
        }

        /** The page has no switch-account control. */
        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setAgreementOffsetBottomY(int dimenId) {
            s.agreementOffsetBottomY = dimenId;
            return this;
        }

        /** The page has no agreement checkbox. */
        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        /** The colour resource of the agreement's links. */
        public Builder setAgreementColorId(int colorId) {
            s.agreementColorId = colorId;
            return this;
        }

        public Builder setAgreementTextSize(int dimenId) {
            s.agreementTextSize = dimenId;
            return this;
        }

        public Builder setAgreementBaseTextColorId(int color) {
            s.agreementBaseTextColor = color;
            return this;
        }

        public Builder setAgreementText(CharSequence text) {
            s.agreementText = text;
            return this;
        }

        public UiSettings build() {
            return s;
        }
    }
}
