/*
 * An empty model class with no fields or methods.
 */
package com.obrizo.tv.models.model;

public class NewsModel {
}
