// Stand-in for Amazon In-App Purchasing's item data response.
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}
