/*
 * Declares an empty class with no fields or methods.
 */
package com.obvono.common.data;

public class MosStatsResponse {

}
