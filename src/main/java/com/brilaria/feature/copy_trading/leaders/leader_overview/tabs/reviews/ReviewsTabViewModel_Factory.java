/*
 * Creates ReviewsTabViewModel instances for Dagger from three use-case providers: one reads leader
 * reviews, one adds or removes likes, and one submits a review. The constructor stores the
 * providers, and get() resolves all three and forwards them to newInstance, which calls the view
 * model constructor. Unlike the other tab view model factories here, this one takes no
 * localization dependency.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews;

import com.brilaria.core.domain.reviews.usecase.AddOrRemoveLikeReviewsUseCase;
import com.brilaria.core.domain.reviews.usecase.GetLeaderReviewsUseCase;
import com.brilaria.core.domain.reviews.usecase.SubmitReviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReviewsTabViewModel_Factory implements Factory<ReviewsTabViewModel> {
  private final Provider<GetLeaderReviewsUseCase> getLeaderReviewsProvider;

  private final Provider<AddOrRemoveLikeReviewsUseCase> addOrRemoveLikeReviewsProvider;

  private final Provider<SubmitReviewUseCase> submitReviewProvider;

  public ReviewsTabViewModel_Factory(Provider<GetLeaderReviewsUseCase> getLeaderReviewsProvider,
      Provider<AddOrRemoveLikeReviewsUseCase> addOrRemoveLikeReviewsProvider,
      Provider<SubmitReviewUseCase> submitReviewProvider) {
    this.getLeaderReviewsProvider = getLeaderReviewsProvider;
    this.addOrRemoveLikeReviewsProvider = addOrRemoveLikeReviewsProvider;
    this.submitReviewProvider = submitReviewProvider;
  }

  @Override
  public ReviewsTabViewModel get() {
    // Each call resolves the three providers again, in the order reviews, likes, then submit, and
    // returns a new view model.
    return newInstance(getLeaderReviewsProvider.get(), addOrRemoveLikeReviewsProvider.get(), submitReviewProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so that this overload and the
   * next share the one constructor.
   */
  public static ReviewsTabViewModel_Factory create(
      javax.inject.Provider<GetLeaderReviewsUseCase> getLeaderReviewsProvider,
      javax.inject.Provider<AddOrRemoveLikeReviewsUseCase> addOrRemoveLikeReviewsProvider,
      javax.inject.Provider<SubmitReviewUseCase> submitReviewProvider) {
    return new ReviewsTabViewModel_Factory(Providers.<GetLeaderReviewsUseCase>asDaggerProvider(getLeaderReviewsProvider), Providers.<AddOrRemoveLikeReviewsUseCase>asDaggerProvider(addOrRemoveLikeReviewsProvider), Providers.<SubmitReviewUseCase>asDaggerProvider(submitReviewProvider));
  }

  public static ReviewsTabViewModel_Factory create(
      Provider<GetLeaderReviewsUseCase> getLeaderReviewsProvider,
      Provider<AddOrRemoveLikeReviewsUseCase> addOrRemoveLikeReviewsProvider,
      Provider<SubmitReviewUseCase> submitReviewProvider) {
    return new ReviewsTabViewModel_Factory(getLeaderReviewsProvider, addOrRemoveLikeReviewsProvider, submitReviewProvider);
  }

  /**
   * Arguments go to the constructor in the order they are received. Swapping the like and submit
   * use cases would not compile, since their types differ.
   */
  public static ReviewsTabViewModel newInstance(GetLeaderReviewsUseCase getLeaderReviews,
      AddOrRemoveLikeReviewsUseCase addOrRemoveLikeReviews, SubmitReviewUseCase submitReview) {
    return new ReviewsTabViewModel(getLeaderReviews, addOrRemoveLikeReviews, submitReview);
  }
}
