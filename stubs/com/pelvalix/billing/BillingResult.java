package com.pelvalix.billing;

/**
 * Stand-in for the billing helper's result: a response code, 0 for success, and a message.
 */
public class BillingResult {

    public static final int OK = 0;
    public static final int ERROR = 6;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + response + " " + message;
    }
}
