/*
 * Registers an empty Spring service bean that declares no fields or methods.
 */
package com.zalsavan.platform.biz.service;

import org.springframework.stereotype.Service;

@Service
public class PredictedStatisticsService {
}
