package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.repository.RequestBuilder;

public class AppContext {

    public static final AppContext instance = new AppContext();

    public ErrorCodes errorCodes = new ErrorCodes();
    public EndpointStrings endpoints = new EndpointStrings();
    public ResultGenerator resultGenerator = new ResultGenerator();
    public CommonMessages sessionHolder = new CommonMessages();
    public RuntimeConstants runtimeConstants = new RuntimeConstants();
    public RequestBuilder requestBuilder = new RequestBuilder();
    public RuntimeHelper runtimeHelper = new RuntimeHelper();
}
