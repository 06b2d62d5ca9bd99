package com.brilaria.feature.auth.login;

public final class R {

	private R() {
	}

	public static final class raw {

		private raw() {
		}

		public static int login_bg = 2131951627;
	}
}
