/*
 * Adds no fields or methods of its own and relies only on what BaseModel provides.
 */
package com.zalrara.jc.model;

public class UserInfoModel extends BaseModel {
}
