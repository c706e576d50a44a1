// Stand-in for the Google AdMob SDK's AdRequest and its error codes.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		/**
		 * Only one code in this stub; AdMob's also has NO_FILL, NETWORK_ERROR and INTERNAL_ERROR.
		 */
		INVALID_REQUEST("Invalid ad request: the ad unit id is empty.");

		private final String description;

		ErrorCode(String description) {
			this.description = description;
		}

		@Override
		public String toString() {
			return description;
		}
	}
}
