package com.brilaria.core.network;

public final class R {
	private R() {}

	public static final class string {
		private string() {}

		public static int auth_private_key=2132017222;
		public static int auth_public_key=2132017223;
		public static int build_type=2132017234;
		public static int economic_calendar_base_url=2132017419;
		public static int localization_token=2132018036;
		public static int marketplace_api_client=2132018120;
		public static int marketplace_trader_key=2132018121;
		public static int traderroom_api_client=2132018486;
		public static int traderroom_trader_key=2132018488;
		public static int trading_central_base_url=2132018489;
		public static int tradingcentral_calendar_events_api_base_url=2132018502;
		public static int url_historical_data_demo=2132018503;
		public static int url_historical_data_demo_fallback=2132018504;
		public static int url_historical_data_prod=2132018505;
		public static int url_historical_data_prod_fallback=2132018506;
	}
}
