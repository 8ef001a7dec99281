package com.gu123;

public final class R {
	public static final class color {
		private color() {
		}

		public static final int gsOppoGray = 2131034192;

		public static final int gsOppoTransparanet = 2131034193;
	}

	public static final class style {
		private style() {
		}

		public static final int Dialog_Fullscreen = 2131624102;

		public static final int OnePxActivityStyle = 2131624109;
	}
	
	private R() {
	}
}
