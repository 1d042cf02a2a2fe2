/*
 * Holds a single public meta field, which stays null until something assigns it.
 */
package com.nortebex.fincubewallet.data.entity.response.base;

/**
 * Base of the response classes: each response carries its meta.
 */
public class BaseEntity {
    public Meta meta;
}
